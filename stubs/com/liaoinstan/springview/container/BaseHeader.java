// Stand-in for SpringView (com.liaoinstan.springview): base class of a pull-down header, see
// SpringView.DragHandler for the callbacks.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader extends SpringView.DragHandler {
}
