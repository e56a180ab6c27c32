/*
 * Implements zzil by handing every call to the zzef passed to the constructor and returning that
 * result unchanged. No method adds logic, checks or state of its own. The method names on the two
 * sides differ, so each override pins one zzil method to one zzef method. A change on either side
 * means editing only that pairing, and the single field is the only state.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzil {

    /**
     * Set once in the constructor and never checked for null, so a null client fails with
     * NullPointerException on the first forwarded call.
     */
    public final zzef delegate;

    @Override
    public final int zza(String eventName) {
        return delegate.zza(eventName);
    }

    @Override
    public final long zzb() {
        return delegate.zzb();
    }

    @Override
    @Nullable
    public final Object zzg(int type) {
        // From here on the names do not line up: zzg goes to zzi, zzh to zzm, zzi to zzn, and so
        // on. Check the pairing against both types before editing any one of them.
        return delegate.zzi(type);
    }

    @Override
    @Nullable
    public final String zzh() {
        return delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzi() {
        return delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzj() {
        return delegate.zzo();
    }

    @Override
    @Nullable
    public final String zzk() {
        return delegate.zzp();
    }

    @Override
    public final List zzm(@Nullable String str1, @Nullable String str2) {
        return delegate.zzq(str1, str2);
    }

    @Override
    public final Map zzo(@Nullable String str1, @Nullable String str2, boolean f) {
        return delegate.zzr(str1, str2, f);
    }

    @Override
    public final void zzp(String str1) {
        delegate.zzv(str1);
    }

    @Override
    public final void zzq(String str1, @Nullable String str2, @Nullable Bundle bundle) {
        delegate.zzw(str1, str2, bundle);
    }

    @Override
    public final void zzr(String str1) {
        delegate.zzx(str1);
    }

    @Override
    public final void zzs(String str1, String str2, Bundle bundle) {
        delegate.zzz(str1, str2, bundle);
    }

    @Override
    public final void zzt(String str1, String str2, Bundle bundle, long l) {
        delegate.zzA(str1, str2, bundle, l);
    }

    /**
     * zzu and zzx both take a zzhg but go to different client methods, zzC and zzP, so swapping
     * these two bodies would route the listener to the wrong call.
     */
    @Override
    public final void zzu(zzhg listener) {
        delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzhf handler) {
        delegate.zzK(handler);
    }

    @Override
    public final void zzx(zzhg listener) {
        delegate.zzP(listener);
    }

    public MeasurementDelegate(zzef client) {
        delegate = client;
    }
}
