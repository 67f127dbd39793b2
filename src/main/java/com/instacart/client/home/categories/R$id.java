/*
 * Takes a non-empty token string and picks the second entry of the list that zzae.zzc returns for
 * it. It Base64-decodes that entry as UTF-8 text, parses it with zzwj.zzc and returns a difference
 * of two of its fields.
 */
package com.instacart.client.home.categories;

import android.util.Base64;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzae;
import com.google.android.gms.internal.firebase_auth_api.zzm;
import com.google.android.gms.internal.firebase_auth_api.zzwj;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.bouncycastle.crypto.agreement.X25519Agreement;

public final class R$id {
    public static long getTokenLifetime(String str) {
        Preconditions.checkNotEmpty(str);
        zzm parameters = new zzm();
        List<String> list = new zzae(new X25519Agreement(parameters)).zzc(str);
        // With fewer than two entries there is no second one to read, so a RuntimeException is
        // thrown.
        if (list.size() < 2) {
            throw new RuntimeException(str.length() != 0 ? "Invalid idToken ".concat(str) : new String("Invalid idToken "));
        }
        String str2 = list.get(1);
        zzwj token;
        try {
            token = zzwj.zzc(new String(str2 == null ? null : Base64.decode(str2, 11), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unable to decode token", e);
        }
        // For example, zze 5000 and zzd 2000 give 3000.
        return token.zze - token.zzd;
    }
}
