/*
 * Gives typed access to the year list and the empty-state text of fragment_my_account_state,
 * rooted in a LinearLayout. inflate creates the view tree and hands it to bind, which is also the
 * entry point for an already inflated root. bind returns an instance only when both children are
 * found.
 */
package com.cydavia.syger_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydavia.syger_mobile.R;

/**
 * Its two public views are final and set once by the private constructor, so they stay bound to
 * the same view tree for the life of the object.
 */
public final class FragmentMyAccountStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvAccountStateYears;

  @NonNull
  public final TextView tvAccountStateEmpty;

  private FragmentMyAccountStateBinding(@NonNull LinearLayout rootView, @NonNull ListView lvAccountStateYears, @NonNull TextView tvAccountStateEmpty) {
    this.rootView = rootView;
    this.lvAccountStateYears = lvAccountStateYears;
    this.tvAccountStateEmpty = tvAccountStateEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_account_state, parent, false);
    // Attaching is done here rather than by the inflater; passing true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lvAccountStateYears;
      ListView lvAccountStateYears = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountStateYears == null) {
        break missingId;
      }

      id = R.id.tvAccountStateEmpty;
      TextView tvAccountStateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStateEmpty == null) {
        break missingId;
      }

      return new FragmentMyAccountStateBinding((LinearLayout) rootView, lvAccountStateYears, tvAccountStateEmpty);
    }
    // Reached only through break. id then holds whichever of the two IDs was not found, and its
    // resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
