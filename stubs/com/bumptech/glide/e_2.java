// Stand-in for the view-binding lookup that the fragments call: the view with that id under root, or null.
package com.bumptech.glide;

import android.view.View;

public final class e_2 {

    private e_2() {
    }

    public static View i(int id, View root) {
        return root.findViewById(id);
    }
}
