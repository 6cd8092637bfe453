/*
 * Hosts three loan calculators as child activities inside one content area and switches between
 * them with a three-button radio group. `initView` registers the group listener, sets the content
 * layout and then adds the children: business under table1, funds under table2 and mixed under
 * table3. Each child intent carries `FLAG_ACTIVITY_SINGLE_TOP`. Each child is keyed by its radio
 * button id, so the id reported by a checked change selects the matching child directly.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.widget.AMLayout;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

public class ActCalculator extends MActivityGroup implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup tables;
    private RadioButton table1;
    private RadioButton table2;
    private RadioButton table3;

    private AMLayout layout;

    private HeaderLayout header;

    @Override
    protected void create(Bundle savedInstanceState) {
        setId("ActCalculator");
        setContentView(R.layout.act_calculator);

        initView();
    }

    private void initView() {
        header = (HeaderLayout) findViewById(R.calcul.head);
        header.setDefultBack(this);// 默认显示返回按钮，如果不需要，请隐藏
        header.setTitle("房贷计算器");

        tables = (RadioGroup) findViewById(R.calcul.tables);
        tables.setOnCheckedChangeListener(this);
        table1 = (RadioButton) findViewById(R.calcul.table1);
        table2 = (RadioButton) findViewById(R.calcul.table2);
        table3 = (RadioButton) findViewById(R.calcul.table3);

        layout = (AMLayout) findViewById(R.calcul.content);
        // The content layout is set before the `addChild` calls below.
        this.setContentLayout(layout);
        // The key is the radio button id, the same value that `onCheckedChanged` later receives as
        // `checkedId`.
        addChild(R.calcul.table1, "商业", new Intent(ActCalculator.this,
                ActCalculatorBusiness.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        addChild(R.calcul.table2, "公积金",
                new Intent(this, ActCalculatorFunds.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        addChild(R.calcul.table3, "混合",
                new Intent(this, ActCalculatorMix.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // `checkedId` is the id of the newly checked button, which is one of the keys registered
        // in `addChild`.
        this.setCurrent(checkedId);
    }
}
