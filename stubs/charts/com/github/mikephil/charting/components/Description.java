// Charts stand-in (MPAndroidChart is served from JitPack, which this workplace does not reach): the chart's description text part, shown or hidden.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
