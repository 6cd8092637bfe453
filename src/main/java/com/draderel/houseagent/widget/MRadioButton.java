/*
 * Radio button that cannot be unchecked by tapping it again. toggle checks the button if it is
 * unchecked. If it is already checked, toggle leaves it checked and instead calls the registered
 * OnCheckedStateChange with true.
 */
package com.draderel.houseagent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

/** 再次点击已选中的按钮时通知（切换排序方向） */
public class MRadioButton extends RadioButton {
	public interface OnCheckedStateChange {
		void onCheckedChanged(View v, boolean isChecked);
	}

	private OnCheckedStateChange onCheckedStateChange;

	public MRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedStateChange(OnCheckedStateChange listener) {
		onCheckedStateChange = listener;
	}

	@Override
	public void toggle() {
		if (!isChecked()) {
			super.toggle();
		} else if (onCheckedStateChange != null) {
			onCheckedStateChange.onCheckedChanged(this, true);
		}
	}
}
