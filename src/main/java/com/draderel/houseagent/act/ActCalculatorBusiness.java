/*
 * Computes a commercial loan repayment and shows it on `ActCalculatorResult`. The loan amount is
 * typed in 万元, and the term and rate option are picked from spinners. The spinner listeners keep
 * `month` and `rate_business` current, and the radio group sets `payback_methods`. The submit
 * button runs `calculator2result`, which reads those fields. For equal installments, one monthly
 * amount comes from `Dkjs.getHkjeBx`. For equal principal, a per-month schedule list is built and
 * passed as a serialized extra. If `F` supplies no rate names, no listeners are attached, so
 * `month` and `rate_business` stay 0.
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

public class ActCalculatorBusiness extends MActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	private Button btn_submit;
	private EditText et_price;
	private Spinner sp_years, sp_rate;
	private RadioGroup methods1;
	private RadioButton method1, method2;
	// 贷款期限(月)
	private int month;

	private double rate_business;

	private String business_lending;

	/**
	 * This mode stays the default until the radio group reports a change.
	 */
	private int payback_methods = PAYBACK_INTEREST;// 默认选中等额本息
	private static final int PAYBACK_INTEREST = 0; // 等额本息
	private static final int PAYBACK_PRINCIPAL = 1; // 等额本金
	private int payType = ActCalculatorResult.BUSINESS_PRINCIPAL;

	// 本金每次在减少
	private int currMonth;

	// 月还款数
	private double stages_total, stages_business, stages_funds;
	private String stages_repayment;
	private String rate;

	private double rate_funds;
	private TextView tv_business_rate;
	// 组合贷款总还款,分别为商贷还款含公积金还款不含
	private double repayment_business, repayment_funds, repayment__total;

	private String total_repayment, month_count, interest;

	private String total_lending;
	private String funds_lending;

	
	/**
	 * Spinner positions index this array, so `sp_years` must list terms in the same order and
	 * count. A position past the end throws `ArrayIndexOutOfBoundsException`.
	 */
	private int[] arry_months = { 6, 12, 24, 36, 48, 60,120,180,240,300,360}; // 贷款年限(月)
	private double[] rate_funds_short = { 4.00, 4.40, 4.20, 4.62 }; // 公积金贷款--短期、中长期
	private double[] rate_funds_long = { 4.50, 4.95, 4.70, 5.17 };
	private double[] rate_business_short = { 6.40, 7.68, 7.04, 5.76, 5.44,// 商业贷款--短期、中长期
			6.65, 7.98, 7.315, 5.985, 5.6525 };
	private double[] rate_business_long = { 6.55, 7.86, 7.205, 5.895, 5.5675,
			6.8, 8.16, 7.48, 6.12, 5.78 };

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActCalculator");
		setContentView(R.layout.act_calculator_business);

		initView();
	}

	private void initView() {

		btn_submit = (Button) findViewById(R.calcul.btn_submit);
		btn_submit.setOnClickListener(this);
		methods1 = (RadioGroup) findViewById(R.calcul.methods1);
		methods1.setOnCheckedChangeListener(this);
		method1 = (RadioButton) findViewById(R.calcul.method1);
		method2 = (RadioButton) findViewById(R.calcul.method2);
		et_price = (EditText) findViewById(R.calcul.et_price);
		sp_years = (Spinner) findViewById(R.calcul.sp_years);
		sp_rate = (Spinner) findViewById(R.calcul.sp_rate);
		// When either name list is missing, only a toast appears. No adapter or listeners are set,
		// so submitting computes with a `month` of 0 and a rate of 0.
		if (F.NAME_BUSINESS == null || F.NAME_FUNDS == null) {
			Toast.makeText(this, "未提供利率，请返回与商家联系", Toast.LENGTH_SHORT).show();
		} else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, F.NAME_BUSINESS);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_rate.setAdapter(adapter);
			tv_business_rate = (TextView) findViewById(R.calcul.tv_business_rate);
			sp_years.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// Terms of 60 months or less use the short-term table, and longer terms use
					// the long-term table, indexed by the current rate option. For example,
					// position 5 gives 60 months and reads `RATE_BUSINESS_SHORT`, while position 6
					// gives 120 months and reads `RATE_BUSINESS_LONG`.
					month = arry_months[position];
					if (month < 61) {
						rate_business = F.RATE_BUSINESS_SHORT[sp_rate
								.getSelectedItemPosition()];
					} else {
						rate_business = F.RATE_BUSINESS_LONG[sp_rate
								.getSelectedItemPosition()];
					}
					tv_business_rate.setText("商业贷款利率：" + rate_business + "%");

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			sp_rate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// A rate change reuses the last `month` set by `sp_years`. If `sp_years` has
					// not fired yet, `month` is still 0, so the short-term table applies.
					if (month < 61) {
						rate_business = F.RATE_BUSINESS_SHORT[position];
					} else {
						rate_business = F.RATE_BUSINESS_LONG[position];
					}
					tv_business_rate.setText("商业贷款利率：" + rate_business + "%");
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

		// The amount is in 万元. It is multiplied by 10000 further down whenever it is compared
		// against totals in 元.
		total_lending = et_price.getText().toString().trim();
		// Rejects empty input and a literal "0", and text that is not a number. Something like "0.0"
		// still gets through.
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
					payType = ActCalculatorResult.BUSINESS_PRINCIPAL;
					// 总额为还款计划之和，stages_total 取其平均月供
					stages_total = 0;
					// `rate_business` is an annual figure shown with "%"; dividing it by 12 gives
					// the per-month figure passed to `Dkjs`.
					for (double d : Dkjs.getHkjeBjList(loanAmnt, month, rate_business / 12)) {
						// Each schedule entry is divided by `month` and added up, so `stages_total
						// * month` gives back the sum of the schedule. For example, entries 1000,
						// 990 and 980 with a `month` of 3 give a `stages_total` of 990 and a total
						// of 2970.
						stages_total += d / month;
					}
					total_repayment = Dkjs.get2Retain(stages_total * month) + "(元)";
					// 等额本金每月还款额不同故传递list进行显示
					List<PurePrincipal> list = Dkjs.getPurePrincipalList(
							loanAmnt.doubleValue(), month, rate_business / 12);
					// `List` itself is not `Serializable`, so the cast is what selects the
					// `Serializable` overload of `putExtra`. It relies on the runtime list type
					// actually being serializable.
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
					// Equal installments give one fixed monthly amount, and the total is that
					// amount multiplied by `month`.
					stages_total = Dkjs.getHkjeBx(loanAmnt, month, rate_business / 12);
					total_repayment = Dkjs.get2Retain(stages_total * month) + "(元)";
					intent.putExtra("stages_repayment", stages_total + "(元)");
				}
				break;
			default:
				break;
			}
			// The unit suffix is added only after every numeric use of `total_lending`, because
			// the field is then reused as display text.
			total_lending = total_lending + "万元";
			month_count = month + "(月)";
			// 利息
			interest = Dkjs.get2Retain(stages_total * month -loanAmnt*10000) + "(元)";
			rate =  rate_business + "%";

			// `payType` tells the result screen which branch produced the extras. `PURE_INTEREST`
			// comes with "stages_repayment", and `BUSINESS_PRINCIPAL` comes with "stages_pure".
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
		// `method1` selects equal installments and `method2` selects equal principal. Any other id
		// leaves the mode unchanged.
		switch (checkedId) {
		case R.calcul.method1:
			payback_methods = PAYBACK_INTEREST;
			break;
		case R.calcul.method2:
			payback_methods = PAYBACK_PRINCIPAL;
			break;
		default:
			break;
		}
	}
}
