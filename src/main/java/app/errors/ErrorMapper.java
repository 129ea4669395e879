package app.errors;

import com.selsanex.core.datamodels.ErrorGatewayData;

import app.errorstates.CancelledError;
import app.errorstates.GatewayError;
import app.errorstates.NoConnectionError;
import app.errorstates.ServerError;
import kotlin.NoWhenBranchMatchedException;
import app.failures.CancelledFailure;
import app.failures.ErrorTransformer;
import app.failures.Failure;
import app.failures.GatewayFailure;
import app.failures.NoConnectionFailure;
import app.failures.ServerFailure;
import app.strings2.ErrorStringKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Turns a Failure into the error state shown to the user; any other Failure subtype throws
 * UnmatchedCaseException.
 */
public final class ErrorMapper implements ErrorTransformer {

    // A Map<Integer, String> of messages by HTTP status when built from a map
    public final Object messagesByCode;

    /**
     * With this constructor messagesByCode is a plain Object, so a 403, 409 or 503 GatewayFailure
     * makes the Map cast throw ClassCastException.
     */
    public ErrorMapper() {
        this.messagesByCode = new Object();
    }

    public ErrorMapper(Map<Integer, String> messagesByCode) {
        this.messagesByCode = messagesByCode;
    }

    @Override
    public Object transform(Failure error) {
        Object result;
        if (error instanceof NoConnectionFailure) {
            return new NoConnectionError(ErrorStringKey.NO_CONNECTION.getKey());
        }

        if (error instanceof ServerFailure) {
            return new ServerError(ErrorStringKey.SERVER_ERROR.getKey());
        }

        if (error instanceof CancelledFailure) {
            result = CancelledError.INSTANCE;
        } else {
            if (!(error instanceof GatewayFailure)) {
                throw new NoWhenBranchMatchedException();
            }

            GatewayFailure gatewayFailure = (GatewayFailure) error;
            ErrorGatewayData gatewayData = gatewayFailure.data;
            String message = null;
            // An unrecognized or null classification leaves the message null, so arbitrary gateway
            // text is not passed through.
            if (gatewayData != null) {
                // Only a known classification passes its message on
                findMessage: {
                    String classification = gatewayData.getClassification();
                    if (classification != null) {
                        GatewayErrorType[] errorTypes = GatewayErrorType.values();
                        int length = errorTypes.length;
                        boolean knownType = false;

                        for(int index = 0; index < length; ++index) {
                            // Exact, case-sensitive match against the enum values, e.g.
                            // "ILSException".
                            if (Intrinsics.areEqual(errorTypes[index].getValue(), classification)) {
                                knownType = true;
                                break;
                            }
                        }

                        if (knownType) {
                            message = gatewayData.getMessage();
                            break findMessage;
                        }
                    }

                    message = null;
                }
            }

            String codeMessage = null;
            Object messages = this.messagesByCode;
            // Only 403, 409 and 503 look up a message; every other status keeps codeMessage null.
            // A code missing from the map also gives null.
            switch(gatewayFailure.statusCode) {
                case 403:
                    codeMessage = (String) ((Map<?, ?>) messages).get(403);
                    break;
                case 409:
                    codeMessage = (String) ((Map<?, ?>) messages).get(409);
                    break;
                case 503:
                    codeMessage = (String) ((Map<?, ?>) messages).get(503);
                    break;
            }

            result = new GatewayError(codeMessage, gatewayFailure.statusCode, message);
        }

        return result;
    }
}
