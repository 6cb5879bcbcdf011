/*
 * An empty FragmentActivity base that adds nothing to the support library's behaviour.
 */
package com.belrinex.cleanmaster.plugin.clean.chargescreen;

import android.support.v4.app.FragmentActivity;

public class ChargeScreenBaseActivity extends FragmentActivity {
}
