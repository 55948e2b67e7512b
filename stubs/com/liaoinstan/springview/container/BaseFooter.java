// Stand-in for SpringView (com.liaoinstan.springview): base class of a pull-up (load more) footer,
// see SpringView.DragHandler for the callbacks.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseFooter extends SpringView.DragHandler {
}
