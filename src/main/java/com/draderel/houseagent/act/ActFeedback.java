/*
 * Collects a contact and a feedback text, checks them, and sends them as an MBCommunicateAdd
 * request. The click handler trims both fields into mContact and mContent. It then requires a
 * non-empty contact that is either 4 to 10 digits or a well-formed email, and a non-empty content.
 * Only after these checks does it call dataLoad, which reads those two fields. A non-null reply in
 * disposeMessage shows a confirmation toast.
 */
package com.draderel.houseagent.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;

import java.util.regex.Pattern;

//用户反馈
public class ActFeedback extends MActivity {

	private EditText et_contact;
	private EditText et_content;
	private Button btn_commit;
	private HeaderLayout header;
	private String mContact,mContent;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActFeedback");
		setContentView(R.layout.act_feedback);
		et_contact = (EditText) findViewById(R.feedback.et_contact);
		et_content = (EditText) findViewById(R.feedback.et_content);
		btn_commit = (Button) findViewById(R.feedback.btn_commit);
		header = (HeaderLayout) findViewById(R.feedback.head);
		header.setDefultBack(this);
		header.setTitle("用户反馈");
		btn_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mContact = et_contact.getText().toString().trim();
				 mContent = et_content.getText().toString().trim();
				if (!checkContent(mContact)) {
					Toast.makeText(ActFeedback.this, "联系方式不能为空",Toast.LENGTH_SHORT).show();
				}else{
						// A contact made only of digits is treated as a number and anything else
						// must pass the email pattern; e.g. "12345" passes with 5 digits, "123" is
						// rejected as too short and "abc" fails the email check.
						if(isNumeric(mContact)){
							if(!isNumericLength(mContact)){
								Toast.makeText(ActFeedback.this, "联系方式有误",Toast.LENGTH_SHORT).show();
								return;
							}
						}else if(!checkEmail(mContact)){
							Toast.makeText(ActFeedback.this, "邮箱格式不对",Toast.LENGTH_SHORT).show();
							return;
						}
						// The content is checked only after the contact has passed, so one click
						// reports at most one problem.
						if (!checkContent(mContent)) {
							Toast.makeText(ActFeedback.this, "反馈内容不能为空",Toast.LENGTH_SHORT).show();
						}else{
							dataLoad(null);
						}
				}
				
				}
		});
	}

	/**
	 * The whole string must be 4 to 10 digits, so an 11-digit contact is rejected.
	 */
	public static boolean isNumericLength(String str) {
		Pattern pattern = Pattern.compile("^\\d{4,10}$");
		return pattern.matcher(str).matches();
	}

	/**
	 * The pattern also matches the empty string, but the click handler reaches it only after
	 * checkContent has rejected empty input.
	 */
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * The address must start with a letter or digit, may use single '-', '|' or '.' separators
	 * between letters or digits before the '@', and needs one or more dotted domain labels
	 * followed by at least two letters.
	 */
	public boolean checkEmail(String email) {
		String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern regex = Pattern.compile(check);
		return regex.matcher(email).matches();
	}
	
	public boolean checkContent(String text) {
		// TextUtils.isEmpty already returns true for null, so the null test repeats that case.
		if (text != null && !TextUtils.isEmpty(text)) {
			return true;
		}
		return false;
	}
	
	@Override
	public void dataLoad(int[] index) {
		// Uses the trimmed values stored by the click handler, so it must run after them; the
		// index is passed on to the superclass unchanged.
		loadData(new Updateone[] { new Updateone("MBCommunicateAdd", new String[][] {{"contact",mContact},{"info",mContent}}) });
		super.dataLoad(index);
	}
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son != null){
			Toast.makeText(ActFeedback.this, "已反馈", Toast.LENGTH_SHORT).show();
		}
		super.disposeMessage(son);
	}
}
