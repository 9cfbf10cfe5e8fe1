// Stand-in for the chat library's entry point, which can't be had here.
package com.app.chat.utils;

import androidx.appcompat.app.AppCompatActivity;

public class NamkoChat {

    /**
     * Shows the chat as a bottom sheet over the activity, unless it already shows.
     */
    public static void init(AppCompatActivity activity, NamkoFragment fragment) {
        if (!fragment.isAdded()) {
            fragment.showNow(activity.getSupportFragmentManager(), "chat");
        }
    }
}
