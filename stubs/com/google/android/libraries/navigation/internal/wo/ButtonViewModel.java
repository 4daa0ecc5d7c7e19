// Stand-in for the view model of a UGC card's button.
package com.google.android.libraries.navigation.internal.wo;

import com.google.android.libraries.navigation.internal.nb.ViewModel;

public interface ButtonViewModel extends ViewModel {
    CharSequence getText();

    boolean getUseSecondaryButtonStyle();

    Object getUe3Params();

    Object onClick();
}
