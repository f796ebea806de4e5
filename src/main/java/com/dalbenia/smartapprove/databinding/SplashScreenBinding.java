/*
 * Holds a typed reference to the image view splashJourney_splashScreen_AppLogo of the
 * splash_screen layout, whose root is a ConstraintLayout. inflate builds the tree and calls bind,
 * which finds that image by id and wraps it together with the root. If the image is absent, bind
 * throws a NullPointerException naming the id.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbenia.smartapprove.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashJourneySplashScreenAppLogo;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashJourneySplashScreenAppLogo) {
    this.rootView = rootView;
    this.splashJourneySplashScreenAppLogo = splashJourneySplashScreenAppLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching below keeps the returned binding
    // on the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Each check breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup uses the id exactly as declared in the layout, underscores included, while the
      // field name drops them.
      id = R.id.splashJourney_splashScreen_AppLogo;
      AppCompatImageView splashJourneySplashScreenAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashJourneySplashScreenAppLogo == null) {
        break missingId;
      }

      return new SplashScreenBinding((ConstraintLayout) rootView, splashJourneySplashScreenAppLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
