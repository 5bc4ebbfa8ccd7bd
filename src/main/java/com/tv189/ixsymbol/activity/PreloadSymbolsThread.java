/*
 * Fills the symbol table from the JSON asset list on a background thread, but only when the table
 * has no rows. The list is inserted once per fresh database, and later starts only parse it.
 */
package com.tv189.ixsymbol.activity;

import android.content.Context;

import com.tv189.ixsymbol.entity.SymbolDao;
import com.tv189.ixsymbol.net.JsonAssetLoader;

import java.util.ArrayList;
import java.util.Iterator;

class PreloadSymbolsThread extends Thread {
    final IPAHubActivity hubActivity;
    final Context context;

    PreloadSymbolsThread(IPAHubActivity ipaHubActivity, Context context) {
        hubActivity = ipaHubActivity;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        ArrayList<SymbolDao> symbolList = JsonAssetLoader.loadSymbols(context);
        if (hubActivity.symbolStore.countSymbols() == 0) {
            Iterator<SymbolDao> it = symbolList.iterator();
            while (it.hasNext()) {
                hubActivity.symbolStore.insertSymbol(it.next());
            }
        }
    }
}
