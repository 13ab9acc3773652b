/*
 * Generic callback that receives an AdResult; its single method uses neither type parameter.
 */
package app.mediation;

import admodel.AdResult;

public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
    void onResult(AdResult result);
}
