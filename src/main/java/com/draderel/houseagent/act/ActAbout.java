/*
 * Shows an about page whose content comes from the server. `create` binds the views, sets the
 * header's back button and label, and then calls `dataLoad`. `dataLoad` sends one "MBAboutInfo"
 * request, and `disposeMessage` fills the logo and text fields from the returned `Msg_About`
 * builder. The phone and address fields then get click listeners. A phone click opens the dialer,
 * and an address click opens `ActLocationMap` with the coordinates, but only when both coordinates
 * are present.
 */
package com.draderel.houseagent.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.manage.Updateone;
import com.mdx.mobile.server.Son;
import com.mdx.mobile.widget.MImageView;
import com.draderel.houseagent.widget.HeaderLayout;
import com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51.R;
import com.alvinor.wifi.fcw.protobuf.MBAbout;

public class ActAbout extends MActivity {
    private HeaderLayout header;
    private MImageView imageView;
    private TextView companyaddress;
    private TextView comtelephone;

    private TextView companyTitle;
    private TextView companyinfo;
    private TextView contentpeople;

    @Override
    public void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_about);
        companyaddress = (TextView) findViewById(R.about.address);
        comtelephone = (TextView) findViewById(R.about.telephone);
        companyTitle = (TextView) findViewById(R.about.companyTitle);
        companyinfo = (TextView) findViewById(R.about.companyinfo);
        contentpeople = (TextView) findViewById(R.about.contentpeople);
        imageView = (MImageView) findViewById(R.about.imageview);

        // 默认Title
        header = (HeaderLayout) findViewById(R.about.head);
        header.setDefultBack(this);
        header.setLable(getResources().getString(R.string.aboutus));

        // Loads as soon as the views are bound, so `disposeMessage` always finds them assigned.
        // The `Params` argument is ignored by `dataLoad`, so null is acceptable here.
        dataLoad(null);
    }

    @Override
    public void dataLoad(int[] Params) {
        // Sends a single request with method name "MBAboutInfo" and one parameter pair, "type" =
        // "1". `disposeMessage` matches that same name to recognise the reply.
        loadData(new Updateone[] { new Updateone("MBAboutInfo",
                new String[][] { { "type", "1" } }) });
    }

    @Override
    public void disposeMessage(Son t) throws Exception {
        // A reply with no built message is dropped, and the views keep their layout defaults.
        if (t.build == null)
            return;
        if (t.mgetmethod.equals("MBAboutInfo")) {
            // The cast assumes the builder for this method is `Msg_About.Builder`. Any other type
            // throws `ClassCastException`, which propagates out of `disposeMessage`.
            MBAbout.Msg_About.Builder build = (com.alvinor.wifi.fcw.protobuf.MBAbout.Msg_About.Builder) t.build;
            imageView.setObj(build.getLogoPath());

            companyTitle.setText(build.getTitle());
            companyinfo.setText(build.getInfo());
            contentpeople.setText(build.getPerson());
            companyaddress.setText(build.getAddress());
            comtelephone.setText((build.getPhone()));
            // An empty phone value is still shown as text, but the field gets no click listener.
            if (!TextUtils.isEmpty(build.getPhone()))
                comtelephone.setOnClickListener(new CallClick(build.getPhone()));
            // This listener is attached unconditionally. The check for missing coordinates happens
            // only when the field is clicked.
            companyaddress.setOnClickListener(new Address(build.getLat(), build
                    .getLng()));
        }
    }

    class CallClick implements View.OnClickListener {
        private String phone;

        public CallClick(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            // `ACTION_DIAL` opens the dialer with the number filled in but does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + phone));
            startActivity(intent);
        }
    }

    class Address implements View.OnClickListener {
        private String lat, lng;

        public Address(String lat, String lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void onClick(View v) {
            // If either coordinate is empty, the click does nothing.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng))
                return;
            Intent intent = new Intent();
            intent.setClass(ActAbout.this, ActLocationMap.class);
            // The coordinates are passed as strings under the keys "latitude" and "longitude", so
            // the receiving activity must read them as strings.
            intent.putExtra("latitude", lat);
            intent.putExtra("longitude", lng);
            startActivity(intent);
        }

    }
}
