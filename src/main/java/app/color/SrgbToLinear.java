/*
 * Applies the sRGB transfer curve sign-symmetrically, turning an encoded component into a linear
 * one. The class also holds two static helpers, a hash combiner and a reload call on a
 * concatenated string.
 */
package app.color;

import app.colorspace.TransferFunction;
import app.textlayout.TextValue;

import org.talvadex.firewall.ServiceSinkhole;
import org.talvadex.firewall.ui.activity.ActivitySettings;

public final class SrgbToLinear implements TransferFunction {

    public static int hashCombine(TextValue value, int a, int b) {
        return b * (a + value.hashCode());
    }

    public static void reloadConcatenated(String prefix, String suffix, ServiceSinkhole.Companion companion, ActivitySettings activitySettings, boolean flag) {
        companion.reload(new StringBuilder(prefix).append(suffix).toString(), activitySettings, flag);
    }

    @Override
    public double apply(double d) {
        double abs = Math.abs(d);
        // The split at 0.04045 chooses the power segment or the linear one. For example, 0.5 gives
        // (0.47393 + 0.05213)^2.4 ≈ 0.214, and copySign turns -0.5 into ≈ -0.214.
        return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }
}
