/*
 * Shows a privacy agreement from a bundled HTML asset in a WebView and returns the user's choice
 * as the activity result: agreeing finishes with RESULT_OK, disagreeing with RESULT_CANCELED.
 * onCreate sets the content view before the init steps because they look up views by id, which
 * needs the layout in place.
 */
package com.norbera.protocol

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class PrivacyAgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initI18n()
        initData()
    }

    // Back navigation is ignored; the user has to agree or disagree
    override fun onBackPressed() {
    }

    fun getLayoutId(): Int {
        return R.layout.privacy_agreement
    }

    fun initView() {
        // Each button sets its result before finishing, so the result is delivered with the
        // finish.
        findViewById<TextView>(R.id.privacy_id_disagree)
            .setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finishAfterTransition()
            }
        findViewById<TextView>(R.id.privacy_id_agree)
            .setOnClickListener {
                setResult(Activity.RESULT_OK)
                finishAfterTransition()
            }
    }

    /**
     * Localisation consists only of configuring the WebView and loading its page.
     */
    fun initI18n() {
        initWebView()
    }

    private fun initWebView() {
        findViewById<WebView>(R.id.webViewPrivacy)
            .settings.apply {
                javaScriptEnabled = true
            }
        // The locale is read, but the Chinese page is always loaded
        resources.configuration.locale.apply {
            when (this.toString()) {

            }
        }
        findViewById<WebView>(R.id.webViewPrivacy)
            .loadUrl("file:///android_asset/PriavcyIndex_zh.html")
    }

    fun initData() {
    }
}
