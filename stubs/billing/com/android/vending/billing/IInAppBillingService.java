// Stand-in for Google Play's in-app billing service interface (the AIDL that the anjlab
// BillingProcessor binds to; its published AAR lacks it). No store: every call answers
// BILLING_UNAVAILABLE, so nothing is ever purchased.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;
    int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException;
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) throws RemoteException;
    Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) throws RemoteException;
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;
    Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) throws RemoteException;
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        /** Play's BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE. */
        static final int UNAVAILABLE = 3;

        /**
         * Ignores the binder and returns a new local object that answers every call itself. An
         * AIDL-generated Stub.asInterface instead returns null for a null binder and otherwise a
         * proxy that forwards each call to the bound service.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new Stub() {};
        }

        private static Bundle unavailable() {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", UNAVAILABLE);
            return bundle;
        }

        @Override public IBinder asBinder() { return this; }
        @Override public int isBillingSupported(int apiVersion, String packageName, String type) { return UNAVAILABLE; }
        @Override public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) { return UNAVAILABLE; }
        @Override public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) { return unavailable(); }
        @Override public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) { return unavailable(); }
        @Override public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) { return unavailable(); }
        @Override public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) { return unavailable(); }
        @Override public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) { return unavailable(); }
        @Override public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) { return unavailable(); }
        @Override public int consumePurchase(int apiVersion, String packageName, String purchaseToken) { return UNAVAILABLE; }
    }
}
