package base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of the form screens; shows an ad banner at the bottom of the content.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Adds a banner with the given ad unit id at the bottom of the screen and loads an ad into it.
     *
     * @param adUnitId The ad unit id of the banner.
     */
    protected void showBanner(String adUnitId) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ((ViewGroup) findViewById(android.R.id.content)).addView(adView, params);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
