/*
 * Starts the MIIT MDID SDK to obtain the device OAID and reports the outcome to OaidManager.
 * getDeviceIds calls InitSdk with this object as listener, and certain return codes mark OAID
 * unsupported at once. OnSupport later records the SDK's support flag and hands the OAID to the
 * AppIdsUpdater given at construction.
 */
package com.norbera.tools.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context cxt) {
        long timeStart = System.currentTimeMillis();
        //调用sdk
        int nres = initSdk(cxt);
        long timeCost = System.currentTimeMillis() - timeStart;
        // SDK 初始化错误码：不支持 OAID
        if (nres == 1008612){
            // Each of these five return codes stores false plus the code, which getDeviceOaid
            // later logs; any other code leaves the flag as it was.
            OaidManager.setIsSupportOaid(false,nres);
        }else if (nres == 1008613){
            OaidManager.setIsSupportOaid(false,nres);
        }else if (nres == 1008611){
            OaidManager.setIsSupportOaid(false,nres);
        }else if (nres == 1008614){
            OaidManager.setIsSupportOaid(false,nres);
        }else if (nres == 1008615){
            OaidManager.setIsSupportOaid(false,nres);
        }

        Log.d(this.getClass().getSimpleName(), "return value: " + String.valueOf(nres));

    }

    private int initSdk(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier leaves both the support flag and the listener untouched.
        if (supplier == null) {
            return;
        }

        OaidManager.setIsSupportOaid(isSupport);

        //Support the  interface
        String oaid = supplier.getOAID();

        if(listener != null) {
            listener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
