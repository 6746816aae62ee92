/*
 * No-argument supplier whose selector, fixed at construction, picks one of thirty value sources on
 * each call. Selectors 0 to 15 return serializers for cost, recent-service, feature-flag,
 * subscription and account-plan models. Selectors 16 to 28 return fixed values or fields of other
 * classes, and any other selector returns a new random UUID.
 */
package app.providers;

import androidx.compose.runtime.d_2;

import c5.f_2;

import com.amazon.aws.console.mobile.model.FeatureFlagsResponse;
import com.amazon.aws.console.mobile.model.ProjectFeatureFlags;
import com.amazon.aws.console.mobile.model.RecentService;
import com.amazon.aws.console.mobile.model.RecentServiceResponse;
import com.amazon.aws.console.mobile.model.ResponseCostManagement;
import com.amazon.aws.console.mobile.model.ResponseSubscriptionList;
import com.amazon.aws.console.mobile.model.cost.CostUsageProcessedResponseItem;
import com.amazon.aws.console.mobile.model.cost.CostUsageRawResponseItem;
import com.amazon.aws.console.mobile.model.cost.Group;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.AccountPlanStateResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums.AccountPlanStatus;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.enums.AccountPlanType;

import app.ui.lambdas.m_2;

import java.util.UUID;

import app.composable.c3_2;
import app.composable.e3_2;
import app.composable.h1_2;
import app.composable.h4;
import app.composable.i_2;
import app.composable.s5_2;
import app.composable.s_2;
import app.composable.v2_2;
import app.composable.y4_2;
import app.composable.z2_2;

import r2.p2_2;
import r2.z_2;

import v4.v_2;

public final class ProviderSupplier implements xs.a_2 {
    /**
     * Any int is accepted, and the switch sends values outside 0 to 28, negatives included, to the
     * default branch.
     */
    public final int selector;

    public ProviderSupplier(int selector) {
        this.selector = selector;
    }

    @Override 
    public final Object invoke() {
        // Nothing is cached: every call runs its branch again, so branches that build objects,
        // such as 26 and the default, return a new one each time.
        switch (this.selector) {
            // Cases 0 to 15 each return what the model's createSerializer or
            // createNestedSerializer returns. Some models, such as RecentService and Group, appear
            // twice, once for each factory.
            case 0: return FeatureFlagsResponse.createSerializer();
            case 1: return ProjectFeatureFlags.createSerializer();
            case 2: return RecentService.createNestedSerializer();
            case 3: return RecentService.createSerializer();
            case 4: return RecentServiceResponse.createSerializer();
            case 5: return ResponseCostManagement.createSerializer();
            case 6: return ResponseSubscriptionList.createSerializer();
            case 7: return AccountPlanStateResponse.createNestedSerializer();
            case 8: return AccountPlanStateResponse.createSerializer();
            case 9: return CostUsageProcessedResponseItem.createSerializer();
            case 10: return CostUsageRawResponseItem.createNestedSerializer();
            case 11: return CostUsageRawResponseItem.createSerializer();
            case 12: return Group.createSerializer();
            case 13: return Group.createNestedSerializer();
            case 14: return AccountPlanStatus.createSerializer();
            case 15: return AccountPlanType.createSerializer();
            case 16: {
                float ignored = i_2.a;
                return z2_2.a;
            }
            case 17: {
                z_2 ignored = s_2.a;
                return c3_2.a;
            }
            case 18: {
                z_2 ignored = s_2.a;
                return e3_2.a;
            }
            // All arguments are constants, so nothing from the selector or the call reaches them.
            case 19: return h1_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 20: {
                p2_2 ignored = h1_2.a;
                return Boolean.TRUE;
            }
            case 21: return d_2.j(new v_2(0L, 7, null));
            case 22: return d_2.j(Boolean.FALSE);
            case 23: {
                float ignored = v2_2.a;
                // Float results here and in case 24 are boxed, because invoke returns Object.
                return 0.0F;
            }
            case 24: return 1.0F;
            case 25: {
                m_2 ignored = h4.a;
                return Boolean.TRUE;
            }
            // The argument 48 is fixed, and a new f_2 is built on each call.
            case 26: return new f_2(48);
            case 27: {
                p2_2 ignored = y4_2.a;
                return Boolean.FALSE;
            }
            case 28: return s5_2.a;
            // Returns a fresh random UUID on every call rather than one fixed per instance.
            default: return UUID.randomUUID();
        }
    }
}
