package com.draderel.houseagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.draderel.houseagent.act.ActCalculator;
import com.draderel.houseagent.act.ActIndex;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The loan calculator from the home button; figures checked against hand computation. */
public class CalculatorTest extends AppCase {

	/** Home calculator button: MBLX fills F's rate and name arrays, then ActCalculator shows the tab. */
	private Activity open(int tab) throws Exception {
		// F's fields are static. Clearing them makes until wait for this load rather than values
		// left by an earlier test.
		F.NAME_BUSINESS = F.NAME_FUNDS = null;
		ActIndex home = start(ActIndex.class, new Intent());
		home.findViewById(R.index.ib_calculator).performClick();
		until(() -> F.NAME_BUSINESS != null);
		ActivityGroup group = (ActivityGroup) next(home);
		group.findViewById(tab).performClick();
		// Lets the chosen tab's activity start before it is read.
		settle(50);
		return group.getLocalActivityManager().getCurrentActivity();
	}

	/** Picks the term (sp_years position) and the method, taps submit and opens the result screen. */
	private static Activity submit(Activity calc, int term, int method) throws Exception {
		((Spinner) calc.findViewById(R.calcul.sp_years)).setSelection(term);
		// Lets the spinner's selection reach its listener before submit reads it.
		settle(50);
		calc.findViewById(method).performClick();
		calc.findViewById(R.calcul.btn_submit).performClick();
		return next(calc);
	}

	private static String t(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String row(Activity a, int list, int i) {
		ListView lv = (ListView) a.findViewById(list);
		// Each row is built straight from the adapter with no recycled view, and its lines are
		// joined with spaces.
		return text(lv.getAdapter().getView(i, null, lv)).trim().replace('\n', ' ');
	}

	@Test
	public void business() throws Exception {
		// Amounts are entered in units of 10000 yuan, so 12 means 120000. sp_years position 1 is
		// 12 months.
		Activity calc = open(R.calcul.table1);
		((EditText) calc.findViewById(R.calcul.et_price)).setText("12");
		// 120000 yuan over 12 months at the short-term 3.45 %: r = 3.45 / 1200 = 0.002875 a month
		Activity res = submit(calc, 1, R.calcul.method2);
		assertEquals("商业贷款利率：3.45%", t(calc, R.calcul.tv_business_rate));
		// equal principal: month k pays 10000 + (120000 - 10000k)·r = 10345 - 28.75k; interest 120000·r·13/2
		assertEquals("商业性", t(res, R.result.tv_repayment_type));
		// Row 0 is 1月: 10000 + 120000 × 0.002875 = 10345. Row index k pays 10345 - 28.75k.
		assertEquals("1月 10345.0元", row(res, R.result.lv_repayment, 0));
		// Row 11: 10345 - 28.75 × 11 = 10028.75.
		assertEquals("12月 10028.75元", row(res, R.result.lv_repayment, 11));
		// Interest is 120000 × 0.002875 × 13 / 2 = 2242.5, added to the 120000 borrowed.
		assertEquals("122242.5(元)", t(res, R.result.total_repayment));
		assertEquals("2242.5(元)", t(res, R.result.interest));
		// equal instalment: M = P·r·(1+r)^12 / ((1+r)^12 - 1) = 10187.86; total 12·M, interest 12·M - P
		res = submit(calc, 1, R.calcul.method1);
		assertEquals("10187.86(元)", t(res, R.result.stages_repayment));
		// 12 × 10187.86 = 122254.32.
		assertEquals("122254.32(元)", t(res, R.result.total_repayment));
		assertEquals("2254.32(元)", t(res, R.result.interest));
		assertEquals("3.45%", t(res, R.result.rate));
	}

	@Test
	public void funds() throws Exception {
		Activity calc = open(R.calcul.table2);
		((EditText) calc.findViewById(R.calcul.et_funds_price)).setText("96");
		// 960000 yuan over 120 months at the long-term 2.85 %: r = 2.85 / 1200 = 0.002375
		Activity res = submit(calc, 6, R.calcul.method4);
		assertEquals("公积金贷款利率：2.85%", t(calc, R.calcul.tv_funds_rate));
		// equal principal: month k pays 8000 + (960000 - 8000k)·r = 10280 - 19k; interest 960000·r·121/2
		assertEquals("公积金", t(res, R.result.tv_repayment_type));
		// Row 0: 8000 + 960000 × 0.002375 = 10280. sp_years position 6 is 120 months.
		assertEquals("1月 10280.0元", row(res, R.result.lv_repayment, 0));
		// Row 119: 10280 - 19 × 119 = 8019.
		assertEquals("120月 8019.0元", row(res, R.result.lv_repayment, 119));
		assertEquals("1097940.0(元)", t(res, R.result.total_repayment));
		// 960000 × 0.002375 × 121 / 2 = 137940.
		assertEquals("137940.0(元)", t(res, R.result.interest));
		// equal instalment: M = P·r·(1+r)^120 / ((1+r)^120 - 1) = 9203.51
		res = submit(calc, 6, R.calcul.method3);
		assertEquals("9203.51(元)", t(res, R.result.stages_repayment));
		// 120 × 9203.51 = 1104421.2, of which 144421.2 is interest.
		assertEquals("1104421.2(元)", t(res, R.result.total_repayment));
		assertEquals("144421.2(元)", t(res, R.result.interest));
	}

	@Test
	public void mixed() throws Exception {
		Activity calc = open(R.calcul.table3);
		((EditText) calc.findViewById(R.calcul.et_price_business)).setText("12");
		((EditText) calc.findViewById(R.calcul.et_price_funds)).setText("14.4");
		// 12 months: business 120000 at 3.45 % (r = 0.002875), funds 144000 at 2.35 % (r = 2.35 / 1200)
		Activity res = submit(calc, 1, R.calcul.method6);
		// The funds rate follows the term: 2.35 % for 12 months, 2.85 % for 120.
		assertEquals("公积金贷款利率：2.35%", t(calc, R.calcul.tv_funds_rate));
		// equal principal: business 10345 - 28.75k, funds 12000 + (144000 - 12000k)·r = 12282 - 23.5k;
		// interest 120000·0.002875·13/2 = 2242.5 and 144000·(2.35/1200)·13/2 = 1833
		assertEquals("1月 10345.0元 12282.0元 22627.0元", row(res, R.result.lv_mix, 0));
		// Funds row 11: 12282 - 23.5 × 11 = 12023.5, and 10028.75 + 12023.5 = 22052.25.
		assertEquals("12月 10028.75元 12023.5元 22052.25元", row(res, R.result.lv_mix, 11));
		// The 商 label uses ASCII brackets and the other two use full-width ones, matched exactly.
		// 122242.5 + 145833 = 268075.5.
		assertEquals("(商)122242.5(元)\n（公）145833.0(元)\n（总）268075.5(元)", t(res, R.result.total_repayment));
		assertEquals("(商)2242.5(元)\n（公）1833.0(元)\n（总）4075.5(元)", t(res, R.result.interest));
		// equal instalment: business M = 10187.86, funds M = 144000·r·(1+r)^12 / ((1+r)^12 - 1) = 12153.3
		res = submit(calc, 1, R.calcul.method5);
		assertEquals("(商)10187.86(元)\n（公）12153.3(元)\n（总）22341.16(元)", t(res, R.result.stages_repayment));
		// 12 × 12153.3 = 145839.6, and 122254.32 + 145839.6 = 268093.92.
		assertEquals("(商)122254.32(元)\n（公）145839.6(元)\n（总）268093.92(元)", t(res, R.result.total_repayment));
		assertEquals("(商)2254.32(元)\n（公）1839.6(元)\n（总）4093.92(元)", t(res, R.result.interest));
	}

	/** A screen opened anew shows 等额本息 checked and computes it, whatever an earlier one chose. */
	@Test
	public void reopenedScreenComputesTheCheckedMethod() throws Exception {
		int[][] tabs = { { R.calcul.table1, R.calcul.method2, R.calcul.et_price },
				{ R.calcul.table2, R.calcul.method4, R.calcul.et_funds_price },
				{ R.calcul.table3, R.calcul.method6, R.calcul.et_price_business, R.calcul.et_price_funds } };
		for (int[] tab : tabs) {
			// The first screen is left with the equal-principal method picked.
			open(tab[0]).findViewById(tab[1]).performClick();
			Activity calc = open(tab[0]); // back, then 房贷计算器 again
			for (int i = 2; i < tab.length; i++) {
				((EditText) calc.findViewById(tab[i])).setText("12");
			}
			calc.findViewById(R.calcul.btn_submit).performClick();
			// stages_repayment is the equal-instalment figure, so the new screen computed that
			// method and not the earlier pick.
			assertTrue(shadowOf(calc).getNextStartedActivity().hasExtra("stages_repayment"));
		}
	}

	@Test
	public void emptyOrNonNumericAmount() throws Exception {
		Activity calc = open(R.calcul.table1);
		calc.findViewById(R.calcul.btn_submit).performClick();
		assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(calc).getNextStartedActivity());
		// a lone decimal point, on each tab
		int[][] tabs = { { R.calcul.table1, R.calcul.et_price }, { R.calcul.table2, R.calcul.et_funds_price },
				{ R.calcul.table3, R.calcul.et_price_business, R.calcul.et_price_funds } };
		for (int[] tab : tabs) {
			Activity c = open(tab[0]);
			for (int i = 1; i < tab.length; i++) {
				((EditText) c.findViewById(tab[i])).setText(".");
			}
			// Clears toasts from earlier rounds so only this submit's message is read.
			ShadowToast.reset();
			c.findViewById(R.calcul.btn_submit).performClick();
			// Only the prefix is checked, since the message may differ by tab.
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入"));
			assertNull(shadowOf(c).getNextStartedActivity());
		}
	}

	/** A device whose locale writes decimals with a comma computes the same figures. */
	@Test
	public void commaDecimalLocale() throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			Activity calc = open(R.calcul.table1);
			((EditText) calc.findViewById(R.calcul.et_price)).setText("12");
			// This is the same equal-instalment total as the business test.
			assertEquals("122254.32(元)", t(submit(calc, 1, R.calcul.method1), R.result.total_repayment));
		} finally {
			// The default locale is JVM-wide. Restoring it keeps later tests on their own number
			// format.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void noRatesFromServer() {
		F.NAME_BUSINESS = F.NAME_FUNDS = null;
		// Started without the home screen, nothing refills these, so the calculator has no rates.
		F.RATE_BUSINESS_SHORT = F.RATE_BUSINESS_LONG = F.RATE_FUNDS_SHORT = F.RATE_FUNDS_LONG = null;
		ActivityGroup group = start(ActCalculator.class, new Intent());
		assertEquals("未提供利率，请返回与商家联系", ShadowToast.getTextOfLatestToast());
		Spinner rates = (Spinner) group.getLocalActivityManager().getCurrentActivity().findViewById(R.calcul.sp_rate);
		// No rate list is offered when no rates came.
		assertNull(rates.getAdapter());
	}
}
