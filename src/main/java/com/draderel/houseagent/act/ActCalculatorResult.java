/*
 * Shows the outcome of a loan calculation taken from the extras of the starting Intent. create
 * looks up all views first, then reads payType and the two serializable schedule lists. It lets
 * setpureList choose which result container is visible and what it shows, and finally fills the
 * five shared summary texts. payType is a static field, so its value is shared across instances of
 * this screen.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.mobile.activity.MActivity;
import com.draderel.houseagent.adapter.AdaCalculatorMix;
import com.draderel.houseagent.adapter.AdaCalculatorPrincipal;
import com.draderel.houseagent.data.MixPrincipal;
import com.draderel.houseagent.data.PurePrincipal;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.ArrayList;
import java.util.List;

public class ActCalculatorResult extends MActivity {
	// 月供
	private TextView stages_repayment;
	// 总共还款
	private TextView total_repayment;
	private TextView month_count;
	private TextView tv_repayment_type;
	// 总利息
	private TextView interest;
	// 贷款利率
	private TextView rate;
	// 贷款额
	private TextView total_lending;

	/**
	 * These are the values carried in the payType extra, so a sender and setpureList must agree on
	 * these numbers.
	 */
	public static final int PURE_INTEREST = 0;
	public static final int BUSINESS_PRINCIPAL = 1;
	public static final int FOUNDS_PRINCIPAL = 2;
	public static final int MIX_PRINCIPAL = 3;
	// 月供结果容器
	private LinearLayout ll_stages_interest, sv_stages_principal, sv_stages_mix;
	// 还款方式
	private static int payType = PURE_INTEREST;
	// 头部
	private HeaderLayout header;
	private List<PurePrincipal> pureList = new ArrayList<PurePrincipal>();
	private List<MixPrincipal> mixList = new ArrayList<MixPrincipal>();
	private AdaCalculatorPrincipal principalAdapter;
	private AdaCalculatorMix mixAdapter;
	// 还款表
	private ListView lv_repayment;
	private ListView lv_mix;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActCalculatorResult");
		setContentView(R.layout.act_calculator_result);
		// initView must run before the extras are handled, because setpureList and the setText
		// calls below use the views it finds.
		initView();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getInt returns 0 when the key is absent, so a missing payType is treated as
			// PURE_INTEREST.
			payType = bundle.getInt("payType");
			// Either list is null when its key is absent. The PURE_INTEREST case never reads them.
			pureList = (List<PurePrincipal>) bundle
					.getSerializable("stages_pure");
			mixList = (List<MixPrincipal>) bundle.getSerializable("stages_mix");
			setpureList(payType, bundle);
			total_lending.setText(bundle.getString("total_lending"));
			total_repayment.setText(bundle.getString("total_repayment"));
			month_count.setText(bundle.getString("month_count"));
			interest.setText(bundle.getString("interest"));
			rate.setText(bundle.getString("rate"));
		}
	}

	private void setpureList(int payType, Bundle bundle) {
		// Each known type makes exactly one of the three containers visible. An unknown value
		// changes nothing and leaves each container at its layout default.
		switch (payType) {
		// 等额本息
		case PURE_INTEREST:
			ll_stages_interest.setVisibility(View.VISIBLE);
			sv_stages_principal.setVisibility(View.GONE);
			sv_stages_mix.setVisibility(View.GONE);
			stages_repayment.setText(bundle.getString("stages_repayment"));
			break;
		// 等额本金
		case BUSINESS_PRINCIPAL:
			ll_stages_interest.setVisibility(View.GONE);
			sv_stages_principal.setVisibility(View.VISIBLE);
			sv_stages_mix.setVisibility(View.GONE);
			tv_repayment_type.setText("商业性");
			principalAdapter = new AdaCalculatorPrincipal(this, pureList);
			lv_repayment.setAdapter(principalAdapter);
			break;
		// 等额本金
		case FOUNDS_PRINCIPAL:
			ll_stages_interest.setVisibility(View.GONE);
			sv_stages_principal.setVisibility(View.VISIBLE);
			sv_stages_mix.setVisibility(View.GONE);
			tv_repayment_type.setText("公积金");
			principalAdapter = new AdaCalculatorPrincipal(this, pureList);
			lv_repayment.setAdapter(principalAdapter);
			break;
		case MIX_PRINCIPAL:
			ll_stages_interest.setVisibility(View.GONE);
			sv_stages_principal.setVisibility(View.GONE);
			sv_stages_mix.setVisibility(View.VISIBLE);
			// A new adapter is built over mixList on each call. For a MIX_PRINCIPAL payType, that
			// list came from the stages_mix extra.
			mixAdapter = new AdaCalculatorMix(this, mixList);
			lv_mix.setAdapter(mixAdapter);
			break;
		}
	}

	private void initView() {
		header = (HeaderLayout) findViewById(R.result.head);
		header.setDefultBack(this);
		header.setTitle("计算结果");
		total_lending = (TextView) findViewById(R.result.total_lending);
		total_repayment = (TextView) findViewById(R.result.total_repayment);
		month_count = (TextView) findViewById(R.result.month_count);
		interest = (TextView) findViewById(R.result.interest);
		rate = (TextView) findViewById(R.result.rate);
		stages_repayment = (TextView) findViewById(R.result.stages_repayment);
		tv_repayment_type = (TextView) findViewById(R.result.tv_repayment_type);
		ll_stages_interest = (LinearLayout) findViewById(R.result.ll_stages_interest);
		sv_stages_principal = (LinearLayout) findViewById(R.result.sv_stages_principal);
		sv_stages_mix = (LinearLayout) findViewById(R.result.sv_stages_mix);
		lv_repayment = (ListView) findViewById(R.result.lv_repayment);
		lv_mix = (ListView) findViewById(R.result.lv_mix);
	}
}
