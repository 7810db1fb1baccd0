// Stand-in for the view-binding library's interface (android.viewbinding.ViewBinding), written for
// this project: the library is not available here.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
