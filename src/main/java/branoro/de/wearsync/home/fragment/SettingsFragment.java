/*
 * Inflates the settings layout without attaching it to the container, leaving the fragment
 * framework to add the returned view; it adds no behavior or state of its own.
 */
package branoro.de.wearsync.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import branoro.de.wearmedia.R;

public final class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return inflater.inflate(R.layout.fragment_settings, container, false);
    }
}
