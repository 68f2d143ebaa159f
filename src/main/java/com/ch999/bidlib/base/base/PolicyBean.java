/*
 * Holds the policy version and three DialogBean texts in one object that can travel as
 * Serializable; Java serialization then also requires DialogBean to be serializable.
 */
package com.ch999.bidlib.base.base;

import com.ch999.bidbase.data.DialogBean;

import java.io.Serializable;

/**
 * assets/policy.json: the agreement version and the dialogs of the privacy agreement (first show,
 * the show after a refusal, the confirmation on refusing).
 */
public class PolicyBean implements Serializable {
    /**
     * A new object holds 0 until a version is set.
     */
    private int version;
    /**
     * Any of the three dialogs stays null until set, so readers should check before use.
     */
    private DialogBean privacyPolicyDialog;
    private DialogBean reAgreementDialog;
    private DialogBean disagreeDialog;

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public DialogBean getPrivacyPolicyDialog() { return privacyPolicyDialog; }
    public void setPrivacyPolicyDialog(DialogBean privacyPolicyDialog) { this.privacyPolicyDialog = privacyPolicyDialog; }
    public DialogBean getReAgreementDialog() { return reAgreementDialog; }
    public void setReAgreementDialog(DialogBean reAgreementDialog) { this.reAgreementDialog = reAgreementDialog; }
    public DialogBean getDisagreeDialog() { return disagreeDialog; }
    public void setDisagreeDialog(DialogBean disagreeDialog) { this.disagreeDialog = disagreeDialog; }
}
