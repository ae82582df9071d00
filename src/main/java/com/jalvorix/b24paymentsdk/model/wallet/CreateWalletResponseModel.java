/*
 * Reply of the create wallet call. Callers only look at the envelope's code and messages, so no
 * data keys are read.
 */
package com.jalvorix.b24paymentsdk.model.wallet;

public class CreateWalletResponseModel {
}
