/*
 * Shows a fixed privacy notice by parsing an HTML bullet list into styled text for a TextView.
 */
package com.jaltanex.workout.armsexercise;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class PrivacyPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        TextView privacyPolicy=(TextView)findViewById(R.id.privacy_policy);
        String policyHtml="<ul><li> This app is fully compliant with European Union\n General Data Protection Regulation (GDPR)</li><li> We do not collect Personal Information. So, we \n" +
                "may not use your personal information in any way</li><li> We ask that you not send us, and you not \n" +
                "disclose any sensitive Personal Information</li><li> We reserve the right, at our sole discretion; to \n" +
                "change, modify or otherwise alter this Policy at any \n" +
                "time. You must review this Policy on a regular basis \n" +
                "to keep yourself apprised of any changes</li></ul>";
    // Html.fromHtml turns the ul and li tags into spans. The embedded \n characters count as HTML
    // whitespace, so the visible breaks come from the list items and the view's own wrapping.
    Spanned s = Html.fromHtml(policyHtml);
        privacyPolicy.setText(s);
    }

    /**
     * Only defers to the default back behaviour, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
