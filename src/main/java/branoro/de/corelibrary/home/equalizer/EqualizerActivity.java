/*
 * Inflates the equalizer layout and places an EqualizerFragment in the fragment container,
 * configured from two boolean intent extras that both default to false.
 */
package branoro.de.corelibrary.home.equalizer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import config.BackgroundResources;
import config.ViewIds;
import app.view.EqualizerBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the equalizer fragment; the "isWatch" extra (watch mode, no banner) and "AD_FREE" extra
 * (no banner) are passed as its interstitial and banner flags.
 */
public final class EqualizerActivity extends AppCompatActivity {

    private EqualizerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EqualizerBinding bindingInflate = EqualizerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(bindingInflate, "inflate(layoutInflater)");
        binding = bindingInflate;
        if (bindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            bindingInflate = null;
        }
        setContentView(bindingInflate.getRoot());
        // Extras missing from the intent read as false, so a plain launch applies the background
        // and builds a fragment with neither the interstitial nor the banner disabled.
        boolean isAdFree = getIntent().getBooleanExtra("AD_FREE", false);
        boolean isWatch = getIntent().getBooleanExtra("isWatch", false);
        // In watch mode the background resource is not applied, so the background view keeps
        // whatever the layout gives it.
        if (!isWatch) {
            binding.backgroundView.setBackgroundResource(BackgroundResources.equalizerBackground);
        }
        if (isWatch) {
            // Interstitial disabling follows isWatch and banner disabling follows AD_FREE; e.g.
            // isWatch=true with AD_FREE=false gives a fragment with interstitials disabled but the
            // banner not disabled.
            EqualizerFragment equalizerFragment = EqualizerFragment.Companion.builder()
                    .setInterstitialDisabled(isWatch)
                    .setBannerDisabled(isAdFree)
                    .build();
            // replace rather than add, so any fragment already in the container, such as one
            // restored after recreation, is swapped out.
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, equalizerFragment).commit();
            return;
        }
        EqualizerFragment equalizerFragment = EqualizerFragment.Companion.builder()
                .setInterstitialDisabled(isWatch)
                .setBannerDisabled(isAdFree)
                .build();
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, equalizerFragment).commit();
    }
}
