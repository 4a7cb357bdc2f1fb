/*
 * Shows an uninstall result screen: a message with a random freed-size figure whose number is
 * coloured, a close button that finishes the host activity, and an ad requested through
 * PriorityAdLoader with UninstallAdCallback given this fragment. onCreateView inflates
 * fragment_uninstall, and onViewCreated then does all the setup.
 */
package mango.ad.plugin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mango.ad.plugin.base.BaseApplication;

import me.yokeyword.fragmentation.SupportFragment;

import lite.manager.clean.dor.R;
import adkit.core.lib.callback.UninstallAdCallback;
import ads.helper.lib.nativead.PriorityAdLoader;
import app.mivobex.portofino.util.AppUtils;

public class UninstallFragment extends SupportFragment {

  /**
   * Found in onViewCreated; it is public so code holding the fragment can reach it.
   */
  public ViewGroup adContainer;

  public UninstallFragment() {
    // Required empty public constructor
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView textView = view.findViewById(R.id.clean_size);
    String txt = AppUtils.getString(R.string.uninstall_free_size);
    // Math.random() lies in [0, 1), so the figure runs from 150 to 249; for example, 0.42 gives
    // 192.0, which the cast makes 192, shown as 192M.
    String size = (int) (Math.random() * 100 + 150) + "M";
    // The resource text needs one placeholder that takes a string, and this is where the size
    // goes.
    String format = String.format(txt, size);
    SpannableString spannableString = new SpannableString(format);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3469F4"));
    // The span covers the last size.length() characters, so it marks the size only when the
    // formatted text ends with it; a 10-character text ending in 192M colours characters 6 to 10.
    spannableString.setSpan(colorSpan, format.length() - size.length(), format.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spannableString);
    view.findViewById(R.id.uninstall_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    adContainer = view.findViewById(R.id.uninstall_ad_view);

    new PriorityAdLoader(BaseApplication.context, "UNINSTALL", "YOUR_FACEBOOK_PLACEMENT_ID", "YOUR_ADMOB_AD_UNIT_ID", "YOUR_INMOBI_PLACEMENT_ID")
      .load(new String[]{"FACEBOOK", "ADMOB", "INMOBI"}, new UninstallAdCallback(this));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      String param1 = getArguments().getString("param1");
      String param2 = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_uninstall, container, false);
  }
}
