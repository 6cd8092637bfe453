/*
 * Computes a provident-fund (公积金) loan repayment and shows it on `ActCalculatorResult`. The amount
 * is typed in 万元, and a term and rate option are picked from spinners. The spinner listeners keep
 * `month` and `rate_funds` current, and the radio group sets `payback_methods`. The submit button
 * runs `calculator2result`. In equal-installment mode it takes one monthly amount from
 * `Dkjs.getHkjeBx`. In equal-principal mode it builds a per-month schedule list. The total and
 * interest are then computed once for both modes. If `F` supplies no rate names, no listeners are
 * attached and `month` and `rate_funds` stay 0.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.draderel.houseagent.F;
import com.draderel.houseagent.data.PurePrincipal;
import com.draderel.houseagent.server.Dkjs;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.io.Serializable;
import java.util.List;

public class ActCalculatorFunds extends MActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private Button btn_submit;
	private EditText et_price;
	private Spinner sp_years, sp_rate;
	private RadioGroup methods2;
	private RadioButton method1, method2;
	private TextView tv_funds_rate;

	private double rate_funds;
	
	private int month;

	private String funds_lending;
	private String business_lending;

	private int payback_methods = PAYBACK_INTEREST;// 默认选中等额本息
	private static final int PAYBACK_INTEREST = 0; // 等额本息
	private static final int PAYBACK_PRINCIPAL = 1; // 等额本金
	/**
	 * This value is overwritten on every successful submit, in whichever branch runs.
	 */
	private int payType = ActCalculatorResult.FOUNDS_PRINCIPAL;
	private double stages_total, stages_business, stages_funds;
	private String stages_repayment;

	private double repayment__total;// 总还款

	private String total_lending, total_repayment, month_count, interest,
			rate;

	// 组合贷款总还款,分别为商贷还款含公积金还款不含
	private double rate_business,

	repayment_business, repayment_funds;

	/**
	 * `sp_years` positions index this array, so the spinner entries must match its order and
	 * count, or the lookup throws.
	 */
	private int[] arry_months = { 6, 12, 24, 36, 48, 60,120,180,240,300,360}; // 贷款年限(月)
	private double[] rate_funds_short = { 4.00, 4.40, 4.20, 4.62 }; // 公积金贷款--短期、中长期
	private double[] rate_funds_long = { 4.50, 4.95, 4.70, 5.17 };
	private double[] rate_business_short = { 6.40, 7.68, 7.04, 5.76, 5.44,// 商业贷款--短期、中长期
			6.65, 7.98, 7.315, 5.985, 5.6525 };
	private double[] rate_business_long = { 6.55, 7.86, 7.205, 5.895, 5.5675,
			6.8, 8.16, 7.48, 6.12, 5.78 };
	private int currMonth;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActCalculator");
		setContentView(R.layout.act_calculator_funds);

		initView();
	}

	private void initView() {

		btn_submit = (Button) findViewById(R.calcul.btn_submit);
		btn_submit.setOnClickListener(this);
		methods2 = (RadioGroup) findViewById(R.calcul.methods2);
		methods2.setOnCheckedChangeListener(this);
		method1 = (RadioButton) findViewById(R.calcul.method1);
		method2 = (RadioButton) findViewById(R.calcul.method2);
		et_price = (EditText) findViewById(R.calcul.et_funds_price);
		sp_years = (Spinner) findViewById(R.calcul.sp_years);
		sp_rate = (Spinner) findViewById(R.calcul.sp_rate);
		// If either name list is null, only a toast appears. The spinners keep no adapter or
		// listeners, so any later submit uses a `month` of 0.
		if (F.NAME_BUSINESS == null || F.NAME_FUNDS == null) {
			Toast.makeText(this, "未提供利率，请返回与商家联系", Toast.LENGTH_SHORT).show();
		} else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, F.NAME_FUNDS);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_rate.setAdapter(adapter);

			tv_funds_rate = (TextView) findViewById(R.calcul.tv_funds_rate);

			sp_years.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// A term of 60 months or less reads `F.RATE_FUNDS_SHORT`, and a longer term
					// reads `F.RATE_FUNDS_LONG`, both at the current rate option. For example, 36
					// months reads the short table and 240 months reads the long one.
					month = arry_months[position];
					if (month < 61) {
						rate_funds = F.RATE_FUNDS_SHORT[sp_rate
								.getSelectedItemPosition()];
					} else {
						rate_funds = F.RATE_FUNDS_LONG[sp_rate
								.getSelectedItemPosition()];
					}
					tv_funds_rate.setText("公积金贷款利率：" + rate_funds + "%");

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			sp_rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// This uses the `month` last set by the term spinner. While `month` is still
					// 0, the short-term table is chosen.
					if (month < 61) {
						rate_funds = F.RATE_FUNDS_SHORT[position];
					} else {
						rate_funds = F.RATE_FUNDS_LONG[position];
					}
					tv_funds_rate.setText("公积金贷款利率：" + rate_funds + "%");
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.calcul.btn_submit:
			calculator2result();
			break;

		default:
			break;
		}
	}

	private void calculator2result() {
		Intent intent = new Intent(this, ActCalculatorResult.class);

		// The text is the loan amount in 万元, and it is parsed again inside each branch.
		total_lending = et_price.getText().toString().trim();

		// Rejects empty input, a literal "0" and text that is not a number.
		if (total_lending.length() != 0 && !total_lending.equals("0")) {
			Double loanAmnt;
			try {
				loanAmnt = Dkjs.get2Retain(Double.parseDouble(total_lending));
			} catch (NumberFormatException e) {
				Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
				return;
			}
			switch (payback_methods) {
			case PAYBACK_PRINCIPAL:
				if (total_lending == null
						|| TextUtils.isEmpty(total_lending)) {
					Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
					return;
				} else {
					payType = ActCalculatorResult.FOUNDS_PRINCIPAL;
					// Here the unrounded input is passed, while the interest below subtracts the
					// rounded loanAmnt.
					// 总额为还款计划之和，stages_total 取其平均月供
					stages_total = 0;
					// Summing each entry divided by `month` makes `stages_total * month` equal the
					// schedule's sum. For example, entries 600, 590 and 580 over 3 months give a
					// `stages_total` of 590 and a total of 1770.
					for (double d : Dkjs.getHkjeBjList(Double.parseDouble(total_lending), month, rate_funds / 12)) {
						stages_total += d / month;
					}
					// 等额本金每月还款额不同故传递list进行显示
					List<PurePrincipal> list = Dkjs.getPurePrincipalList(
							Double.parseDouble(total_lending), month,
							rate_funds / 12);
					// The cast picks the `Serializable` overload of `putExtra`, because the `List`
					// interface alone is not `Serializable`.
					intent.putExtra("stages_pure", (Serializable) list);
				}
				break;
			case PAYBACK_INTEREST:
				if (total_lending == null
						|| TextUtils.isEmpty(total_lending)) {
					Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
					return;
				} else {
					payType = ActCalculatorResult.PURE_INTEREST;
					// `rate_funds` is an annual percentage, so dividing by 12 gives the monthly
					// figure passed to `Dkjs`.
					stages_total = Dkjs.getHkjeBx(
							Double.parseDouble(total_lending), month,
							rate_funds / 12);
					intent.putExtra("stages_repayment", stages_total + "(元)");
				}
				break;
			default:
				break;
			}

			total_lending = total_lending + "万元";
			// Both modes share this total: the fixed monthly payment, or the average of the
			// schedule, multiplied by `month`.
			total_repayment = Dkjs.get2Retain(stages_total * month) + "(元)";

			month_count = month + "(月)";
			// `loanAmnt * 10000` turns 万元 into 元. For example, an amount of 30 with a
			// `stages_total` of 2000 over 180 months gives 360000 − 300000 = 60000.
			interest = Dkjs.get2Retain(stages_total * month
					- loanAmnt * 10000) + "(元)";
			rate = rate_funds + "%";

			// The result screen reads "stages_repayment" when `payType` is `PURE_INTEREST`, and
			// "stages_pure" when `payType` is `FOUNDS_PRINCIPAL`.
			intent.putExtra("payType", payType);
			intent.putExtra("total_lending", total_lending);
			intent.putExtra("total_repayment", total_repayment);
			intent.putExtra("month_count", month_count);
			intent.putExtra("interest", interest);
			intent.putExtra("rate", rate);
			startActivity(intent);
		} else {
			Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the ids `method3` and `method4` change the mode. Any other id leaves
		// `payback_methods` as it was.
		switch (checkedId) {
		case R.calcul.method3:
			payback_methods = PAYBACK_INTEREST;
			break;
		case R.calcul.method4:
			payback_methods = PAYBACK_PRINCIPAL;
			break;
		default:
			break;
		}
	}

}
