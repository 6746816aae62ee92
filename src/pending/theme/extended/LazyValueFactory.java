/*
 * Implements xs.a_2 as a switch on the id fixed at construction, and invoke returns the value for
 * that id. Id 0 reads ExtendedColorLocals.localExtendedColors and returns null, ids 1 to 7 return
 * serializers from model classes, and every other id falls to the default branch, which passes a
 * plugin name to ox.d_2.b.
 */
package theme.extended;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetLogRecordResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.GetQueryResultsResponse;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.QueryDetails;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.queryResults.model.StartQueryRequest;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.ModalMellaVo;
import com.amazon.aws.console.mobile.miroza_aws.actions.instructions.ModalActionOptionInstruction;

import r2.z_2;

import xs.a_2;

/**
 * Creates one of several lazily needed values, chosen by its id.
 */
public final class LazyValueFactory implements a_2 {
    public LazyValueFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 0: {
                // The field is read but its value is unused; this id always yields null, which
                // isDarkTheme treats as having no provided value.
                z_2 localExtendedColors = ExtendedColorLocals.localExtendedColors;
                return null;
            }
            case 1:
                return GetLogRecordResponse.childSerializer();
            case 2:
                return GetQueryResultsResponse.childSerializer();
            case 3:
                return QueryDetails.childSerializer();
            case 4:
                return StartQueryRequest.childSerializer();
            case 5:
                return ModalMellaVo.childSerializer();
            case 6:
                return ModalActionOptionInstruction.actionSerializer();
            case 7:
                return ModalActionOptionInstruction.conditionSerializer();
            // Negative ids and ids above 7 also land here.
            default:
                return ox.d_2.b("io.ktor.client.plugins.SaveBody");
        }
    }


    public final int id;
}
