/*
 * Collects a combined commercial plus housing-fund mortgage from the form, works out a per-month
 * payment for each loan part, and packs the results as text extras for ActCalculatorResult. The
 * term spinner and the two rate spinners share the fields month, rate_business and rate_funds.
 * Each listener rewrites the rates from F's short or long tables, and calculator2result later
 * reads whatever those fields hold. The radio group chooses between a branch that sends one
 * monthly figure (PURE_INTEREST) and a branch that also sends a month-by-month list
 * (MIX_PRINCIPAL). The submit button runs the calculation and then opens the result screen.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.draderel.houseagent.F;
import com.draderel.houseagent.server.Dkjs;
import com.draderel.houseagent.server.DoubleUtil;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.io.Serializable;

public class ActCalculatorMix extends MActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private EditText et_price_business, et_price_funds;
	// 年份
	private Spinner sp_years, sp_business_rate, sp_funds_rate;
	private RadioGroup methods3;
	private RadioButton method1, method2;
	/**
	 * month holds the chosen term in months from arry_months. It stays 0 until the term spinner
	 * reports a selection, and every rate lookup compares it with 61 to choose between the short
	 * and long tables.
	 */
	private int month, currMonth;
	private double repayment__total, repayment_business, repayment_funds,
			rate_business, rate_funds;
	/**
	 * stages_business and stages_funds hold each loan part's per-month payment in yuan.
	 * calculator2result multiplies them by month to get the totals and the interest.
	 */
	private double stages_total, stages_business, stages_funds;
	private Button btn_submit;

	/**
	 * Only onCheckedChanged sets this. It starts at PAYBACK_INTEREST, so the first branch of
	 * calculator2result runs when no radio change has been reported.
	 */
	private int payback_methods = 0;
	private static final int PAYBACK_INTEREST = 0;
	private static final int PAYBACK_PRINCIPAL = 1;

	/********** 输出参数 ***********/
	// 贷款额
	private String total_lending, business_lending, funds_lending;
	// 还款类型
	private int payType = ActCalculatorResult.MIX_PRINCIPAL;
	// 月供
	private String stages_repayment;
	// 总共还款
	private String total_repayment;
	private String month_count;
	// 总利息
	private String interest;
	// 贷款利率
	private String rate;
	private TextView tv_business_rate, tv_funds_rate;
	/**
	 * Term choices in months, indexed by the position of sp_years. The spinner must list its
	 * entries in this same order, and it may have at most eleven of them.
	 */
	private int arry_months[] = { 6, 12, 24, 36, 48, 60, 120, 180, 240, 300,
			360 };
	private double rate_funds_short[] = { 4.00, 4.40, 4.20, 4.62 };
	private double rate_funds_long[] = { 4.50, 4.95, 4.70, 5.17 };
	private double rate_business_short[] = { 6.40, 7.68, 7.04, 5.76, 5.44,
			6.65, 7.98, 7.315, 5.985, 5.6525 };
	private double rate_business_long[] = { 6.55, 7.86, 7.205, 5.895, 5.5675,
			6.80, 8.16, 7.48, 6.12, 5.78 };
	private RelativeLayout rl_business_rate, rl_funds_rate;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActCalculator");
		setContentView(R.layout.act_calculator_mix);
		// initView needs the content view set first, because it looks up every widget by id.
		initView();
	}

	private void initView() {
		btn_submit = (Button) findViewById(R.calcul.btn_submit);
		btn_submit.setOnClickListener(this);
		methods3 = (RadioGroup) findViewById(R.calcul.methods3);
		methods3.setOnCheckedChangeListener(this);
		method1 = (RadioButton) findViewById(R.calcul.method1);
		method2 = (RadioButton) findViewById(R.calcul.method2);
		et_price_business = (EditText) findViewById(R.calcul.et_price_business);
		et_price_funds = (EditText) findViewById(R.calcul.et_price_funds);
		sp_years = (Spinner) findViewById(R.calcul.sp_years);
		sp_business_rate = (Spinner) findViewById(R.calcul.sp_business_rate);
		sp_funds_rate = (Spinner) findViewById(R.calcul.sp_funds_rate);
		// The spinner adapters, rate labels and all three selection listeners are wired only when
		// both name lists exist. Otherwise only a toast is shown, and month and both rates keep
		// their zero defaults.
		if (F.NAME_BUSINESS != null && F.NAME_FUNDS != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, F.NAME_BUSINESS);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_business_rate.setAdapter(adapter);
			adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, F.NAME_FUNDS);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_funds_rate.setAdapter(adapter);
			tv_business_rate = (TextView) findViewById(R.calcul.tv_business_rate);
			tv_funds_rate = (TextView) findViewById(R.calcul.tv_funds_rate);
			rl_business_rate = (RelativeLayout) findViewById(R.calcul.rl_business_rate);
			rl_funds_rate = (RelativeLayout) findViewById(R.calcul.rl_funds_rate);
			sp_years.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Terms up to 60 months use the short tables. Position 5 (60 months) picks
					// F.RATE_BUSINESS_SHORT, while position 6 (120 months) picks
					// F.RATE_BUSINESS_LONG. Both rates are re-read here from the current rate
					// spinner positions, because a new term can move a loan into the other table
					// even when the rate choice is unchanged.
					month = arry_months[position];
					if (month < 61) {
						// F's rate arrays are indexed by spinner position, so each must have at
						// least as many entries as the name list shown in the matching spinner.
						rate_business = F.RATE_BUSINESS_SHORT[sp_business_rate
								.getSelectedItemPosition()];
						rate_funds = F.RATE_FUNDS_SHORT[sp_funds_rate
								.getSelectedItemPosition()];
					} else {
						rate_business = F.RATE_BUSINESS_LONG[sp_business_rate
								.getSelectedItemPosition()];
						rate_funds = F.RATE_FUNDS_LONG[sp_funds_rate
								.getSelectedItemPosition()];
					}
					tv_business_rate.setText("商业贷款利率：" + rate_business + "%");
					tv_funds_rate.setText("公积金贷款利率：" + rate_funds + "%");
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			sp_business_rate
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// This uses the current month field. If it fires before the term
							// listener has run, month is still 0 and the short table is used, but
							// the term listener then re-reads both rates for the real term.
							if (month < 61) {
								rate_business = F.RATE_BUSINESS_SHORT[position];
							} else {
								rate_business = F.RATE_BUSINESS_LONG[position];
							}
							tv_business_rate.setText("商业贷款利率：" + rate_business
									+ "%");
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			sp_funds_rate
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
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
		} else {
			Toast.makeText(this, "未提供利率，请返回与商家联系", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the submit button is registered with this listener, so any other id falls through.
		case R.calcul.btn_submit:
			calculator2result();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// Maps the checked radio id to one of the two payback branches. Any other id leaves
		// payback_methods unchanged.
		case R.calcul.method5:
			payback_methods = ActCalculatorMix.PAYBACK_INTEREST;
			break;
		case R.calcul.method6:
			payback_methods = ActCalculatorMix.PAYBACK_PRINCIPAL;
			break;
		}

	}

	private void calculator2result() {
		Intent i = new Intent(this, ActCalculatorResult.class);
		// Amounts are read as text in units of ten thousand yuan, which matches the (万元) label and
		// the multiplication by 10000 used for interest below.
		business_lending = et_price_business.getText().toString().trim();
		funds_lending = et_price_funds.getText().toString().trim();
		// Both amounts must be present numbers and neither may be the literal "0"; other zero forms
		// such as "0.0" still pass.
		if (business_lending.length() != 0 && funds_lending.length() != 0
				&& !business_lending.equals("0") && !funds_lending.equals("0")) {
			Double ss, zs;
			try {
				// ss and zs are the parsed amounts passed through Dkjs.get2Retain. They feed the
				// total-lending sum and the principal subtracted from repayments. Parsing here
				// also catches text such as "." before either branch parses the same strings
				// again.
				ss = Dkjs.get2Retain(Double.parseDouble(business_lending));
				zs = Dkjs.get2Retain(Double.parseDouble(funds_lending));
			} catch (NumberFormatException e) {
				Toast.makeText(this, "请输入完整的贷款金额", Toast.LENGTH_SHORT).show();
				return;
			}
			switch (payback_methods) {

			case PAYBACK_INTEREST:
				if (business_lending != null
						&& !TextUtils.isEmpty(business_lending)
						&& funds_lending != null
						&& !TextUtils.isEmpty(funds_lending)) {
					payType = ActCalculatorResult.PURE_INTEREST;
					// The annual percent rate is divided by 12 before the call to Dkjs.getHkjeBx,
					// so a rate of 4.9 goes in as about 0.408. The amount passed is the raw
					// ten-thousand-yuan figure, together with the term.
					stages_business = Dkjs.getHkjeBx(
							Double.parseDouble(business_lending), month,
							rate_business / 12);
					stages_funds = Dkjs.getHkjeBx(
							Double.parseDouble(funds_lending), month,
							rate_funds / 12);
					// Only this branch sends stages_repayment. The result screen shows it as plain
					// text when payType is PURE_INTEREST.
					stages_repayment = "(商)" + stages_business + "(元)\n（公）"
							+ stages_funds + "(元)\n（总）"
							+ (stages_business + stages_funds) + "(元)";
					i.putExtra("stages_repayment", stages_repayment);
				} else {
					Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
					return;
				}
				break;

			case PAYBACK_PRINCIPAL:
				if (business_lending != null
						&& !TextUtils.isEmpty(business_lending)
						&& funds_lending != null
						&& !TextUtils.isEmpty(funds_lending)) {
					payType = ActCalculatorResult.MIX_PRINCIPAL;
					// 总额为还款计划之和，stages_* 取其平均月供
					stages_business = stages_funds = 0;
					// For a 12-month term, the twelve values for m = 0 to 11 are each divided by
					// 12 and summed. The later multiplication by month restores their total, up to
					// floating-point rounding.
					for (int m = 0; m < month; m++) {
						stages_business += Dkjs.getHkjeBj(Double.parseDouble(business_lending), month, m, rate_business / 12) / month;
						stages_funds += Dkjs.getHkjeBj(Double.parseDouble(funds_lending), month, m, rate_funds / 12) / month;
					}
					// The full per-month table for both parts comes from Dkjs.getMixPrincipalList.
					// It travels as a Serializable extra under stages_mix, and the result screen
					// hands it to its mix list adapter.
					i.putExtra("stages_mix", (Serializable) Dkjs.getMixPrincipalList(
							Double.parseDouble(business_lending),
							Double.parseDouble(funds_lending), month,
							rate_business / 12, rate_funds / 12));
				} else {
					Toast.makeText(this, "请输入贷款金额", Toast.LENGTH_SHORT).show();
					return;
				}
				break;
			}
			// From here on both branches share the same text building, so stages_business and
			// stages_funds must already be set by the chosen branch.
			total_lending = "(商)" + business_lending + "(万元)\n（公）"
					+ funds_lending + "(万元)\n（总）" + DoubleUtil.add(ss, zs)
					+ "(万元)";
			total_repayment = "(商)" + Dkjs.get2Retain(stages_business * month)
					+ "(元)\n（公）" + Dkjs.get2Retain(stages_funds * month)
					+ "(元)\n（总）"
					+ DoubleUtil.add(stages_business * month, stages_funds
							* month) + "(元)";
			// Interest is the total repaid minus the principal converted to yuan. A business loan
			// of 50 (ten-thousand-yuan units) is 500000 yuan, so if 240 payments of 3000 yuan
			// total 720000, the business interest is 220000.
			interest = "(商)"
					+ Dkjs.get2Retain((stages_business * month - ss * 10000))
					+ "(元)\n（公）"
					+ Dkjs.get2Retain((stages_funds * month - zs * 10000))
					+ "(元)\n（总）"
					+ Dkjs.get2Retain((stages_business * month - ss * 10000)
							+ (stages_funds * month - zs * 10000)) + "(元)";
			rate = "(商)" + rate_business + "%（公）" + rate_funds + "%";
			month_count = month + "(月)";
			// ActCalculatorResult reads these extras under the same keys, so a key renamed on only
			// one side leaves that result field empty.
			i.putExtra("payType", payType);
			i.putExtra("total_lending", total_lending);
			i.putExtra("total_repayment", total_repayment);
			i.putExtra("month_count", month_count);
			i.putExtra("interest", interest);
			i.putExtra("rate", rate);
			startActivity(i);
		} else {
			Toast.makeText(this, "请输入完整的贷款金额", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
