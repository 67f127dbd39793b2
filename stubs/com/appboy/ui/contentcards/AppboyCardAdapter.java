// Stand-in for the marketing SDK's content cards adapter: the stand-in service sends no cards, so
// the adapter holds none and a click on a position finds no card to open.
package com.appboy.ui.contentcards;

import java.util.ArrayList;
import java.util.List;

public class AppboyCardAdapter {
    private final List<Object> cards = new ArrayList<>();

    public int getItemCount() {
        return cards.size();
    }

    /** The click entry that the app's runnable calls, under the name it uses. */
    public static void $r8$lambda$wQrvwtzaIO_g9B8m9IFqqWVsoGY(AppboyCardAdapter adapter, int position) {
        adapter.handleOnClick(position);
    }

    void handleOnClick(int position) {
        if (position < 0 || position >= cards.size()) {
            return;
        }
    }
}
