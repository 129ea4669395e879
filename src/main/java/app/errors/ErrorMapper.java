package app.errors;

import com.selsanex.core.datamodels.ErrorGatewayData;

import app.error.ConflictError;
import app.error.NetworkError;
import app.error.NoError;
import app.error.ServerError;
import kotlin.NoWhenBranchMatchedException;
import api.ApiFailure;
import api.FailureMapper;
import api.HttpFailure;
import api.InvalidBody;
import api.NetworkFailure;
import api.UnexpectedFailure;
import app.strings2.ErrorStringKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Turns a Failure into the error state shown to the user; any other Failure subtype throws
 * UnmatchedCaseException. A call that ends unexpectedly (mostly a cancelled one) shows no error;
 * an invalid body is the server's error.
 */
public final class ErrorMapper implements FailureMapper {

    // A Map<Integer, String> of messages by HTTP status when built from a map
    public final Object messagesByCode;

    /**
     * With this constructor messagesByCode is an empty map, so a 403, 409 or 503 GatewayFailure
     * gets no message by code.
     */
    public ErrorMapper() {
        this.messagesByCode = java.util.Collections.emptyMap();
    }

    public ErrorMapper(Map<Integer, String> messagesByCode) {
        this.messagesByCode = messagesByCode;
    }

    @Override
    public Object map(ApiFailure error) {
        Object result;
        if (error instanceof NetworkFailure) {
            return new NetworkError(ErrorStringKey.NO_CONNECTION.getKey());
        }

        if (error instanceof InvalidBody) {
            return new ServerError(ErrorStringKey.SERVER_ERROR.getKey());
        }

        if (error instanceof UnexpectedFailure) {
            result = NoError.INSTANCE;
        } else {
            if (!(error instanceof HttpFailure)) {
                throw new NoWhenBranchMatchedException();
            }

            HttpFailure gatewayFailure = (HttpFailure) error;
            ErrorGatewayData gatewayData = gatewayFailure.getData();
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
            switch(gatewayFailure.getCode()) {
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

            result = new ConflictError(gatewayFailure.getCode(), codeMessage, message, gatewayData == null ? null : gatewayData.getMetadataId());
        }

        return result;
    }
}
