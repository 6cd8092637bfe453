package com.draderel.houseagent.server;

import com.draderel.houseagent.data.MixPrincipal;
import com.draderel.houseagent.data.PurePrincipal;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 按揭贷款的计算工具类
 */
public class Dkjs {

	/**
	 * 按揭贷款还款金额的计算，等额本金
	 * @param money	贷款金额,单位万元
	 * @param rate	贷款的利率,单位%,月利率
	 * @param cycle		还款期数，单位月
	 * @param paid_raw_cycle 已经还款的期数
	 * @return
	 */
	public static double getHkjeBj(double money, int cycle, int paid_raw_cycle, double rate) {
		// 装换单位
		money *= 10000;
		// The rate is taken as a monthly percent, so 0.5 becomes 0.005 per period; money is now in
		// yuan.
		rate /= 100.0;
		
		// Principal still owed after paid_raw_cycle equal installments. Example: 20 (wan) over 24
		// months with 2 paid leaves 200000 - 8333.33*2 = 183333.33.
		double surplus = money - money / cycle * paid_raw_cycle;
		// Interest for this period is charged only on the remaining principal, so installments
		// fall month by month.
		double hkje = surplus * rate;
		
		// The fixed principal share is added last; cycle must be above zero or this divides by
		// zero.
		hkje += money / cycle;
		// Rounded to two decimals per period, so a sum of the list can differ from the exact total
		// by cents.
		hkje = get2Retain(hkje);
		return hkje;
	}

	/**
	 * 按揭贷款还款金额的计算，等额本金
	 * @param money	贷款金额,单位万元
	 * @param cycle		还款期数，单位月
	 * @param rate	贷款的利率,单位%,月利率
	 * @return
	 */
	public static List<Double> getHkjeBjList(double money, int cycle, double rate) {
		List<Double> list = new ArrayList<Double>();
		
		// Index i is the number of periods already paid, from 0 to cycle-1, so the first entry has
		// the highest interest.
		for (int i = 0; i < cycle; i++) {
			list.add(getHkjeBj(money, cycle, i, rate));
		}
		
		return list;
	}
	
	/**
	 * 按揭贷款还款金额的计算，等额本息
	 * @param money	贷款金额,单位万元
	 * @param cycle		还款期数，单位月
	 * @param rate	贷款的利率,单位%,月利率
	 * @return
	 */
	public static double getHkjeBx(double money, int cycle, double rate) {
		// 装换单位
		rate /= 100.0;
		money *= 10000;
		
		// Standard equal-installment annuity formula; with rate 0 both numerator and denominator
		// become 0 and the result is NaN.
		double hkje = money * rate * Math.pow(rate + 1, cycle)/(Math.pow(rate + 1, cycle) - 1);
		hkje = get2Retain(hkje);
		return hkje;
	}
	
	/**
	 * Sample run only: the results are computed but never printed or returned.
	 */
	public static void main(String[] args) {
		List<Double> liL = new ArrayList<Double>();
		List<Double> liA = new ArrayList<Double>();
		List<Double> liB = new ArrayList<Double>();
		
		int i;
		double count; //  贷款总额
		double k; // 按揭利率
		
		i = 24;
		count = 20.0;
		k = 0.39166666666666666;
		
		getHkjeBjList(count, i, k);
		
		i = 24;
		count = 40.0;
		k = 0.5416666666666666;
		
		List<Double> list_0_1 = getHkjeBjList(count, i, k);
		
		// *****************************************20+40贷款额度......等额本金 *****************************************
		i = 24;
		count = 20.0;
		k = 0.39166666666666666;
		
		List<Double> list_1_0 = getHkjeBjList(count, i, k); 

		i = 24;
		count = 40.0;
		k = 0.5416666666666666;
		
		List<Double> list_1_1 = getHkjeBjList(count, i, k);
		
		double sum_1_0 = 0;
		double sum_1_1 = 0;
		double sum_1 =0;
		
		// Adds the two loans period by period; assumes both lists hold at least 24 entries.
		for (i = 0; i < 24; i++) {
			double val_20 = list_1_0.get(i);
			double val_40 = list_1_1.get(i);
			sum_1_0 += val_20;
			sum_1_1 += val_40;
			double sub = val_20 + val_40;
			list_0_1.add(sub);
			sum_1 += sub;
		}
		
		// *******************等额本息************************//
		i = 24;
		count = 20.0;
		k = 0.39166666666666666;
		
		getHkjeBx(count, i, k);

		i = 24;
		count = 40.0;
		k = 0.5416666666666666;
		
		getHkjeBx(count, i, k);
		
		double ff = getHkjeBx(20.0, 24, 0.39166666666666666);
		double zz = getHkjeBx(40.0, 24, 0.5416666666666666);
		
		double total_24 = (ff+ (zz)) * 24;  // 总额
		
		// These subtract the loan amount in wan from totals in yuan, so the units differ.
		double lx = total_24 - (20.0);  
		double dklx = total_24 - (40.0);
		double syjkzebx = ff * 24 - 20;
		double syjkzebj = zz * 24 - 40;
		
		double heji = total_24 - (20.0) - (40.0);
	}
	
	/**
	 * 获取等额本金还款
	 * @param money 贷款金额，单位万元
	 * @param cycle	期数,月
	 * @param rate 贷款的利率,单位%
	 * @return
	 */
	public static List<PurePrincipal> getPurePrincipalList(double money, int cycle, double rate) {
		List<PurePrincipal> list = new ArrayList<PurePrincipal>();
		
		PurePrincipal principal;
		for (int i = 0; i < cycle; i++) {
			principal = new PurePrincipal();
			// Month labels start at 1 while the index passed as paid periods starts at 0.
			principal.setMonth(""+(i+1)+"月");
			principal.setValue(getHkjeBj(money, cycle, i, rate)+"元");
			list.add(principal);
		}
		
		return list;
	}
	
	/**
	 * 获取混合还款
	 * @param business_money 商业贷款.单位万元
	 * @param funds_money 公积金贷款，单位万元
	 * @param cycle	期数,月
	 * @return
	 */
	public static List<MixPrincipal> getMixPrincipalList(double business_money, double funds_money, int cycle,
			double business_rate, double funds_rate) {
		List<MixPrincipal> list = new ArrayList<MixPrincipal>();
		
		MixPrincipal mixPrincipal;
		// Both loans share the same number of periods; each is computed with its own rate.
		for (int i = 0; i < cycle; i++) {
			mixPrincipal = new MixPrincipal();
			mixPrincipal.setMonth(""+(i+1)+"月");
			// 商业贷款
			double business = getHkjeBj(business_money, cycle, i, business_rate);
			// 公积金贷款
			double funds = getHkjeBj(funds_money, cycle, i, funds_rate);
			
			mixPrincipal.setBusiness_value(business+"元");
			mixPrincipal.setFunds_value(funds+"元");
			// The sum is rounded like each part before it is shown.
			mixPrincipal.setTotal_value(get2Retain(funds+business)+"元");
			list.add(mixPrincipal);
		}
		
		return list;
	}
	
	public static Double get2Retain(Double value) {
		// Rounds by formatting to text and parsing back; the pattern uses half-even rounding, with
		// a dot as decimal separator whatever the locale.
		return new Double(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value).toString());
	}
}
