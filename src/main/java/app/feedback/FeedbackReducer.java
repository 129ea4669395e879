package app.feedback;

import context.CombinedContext;
import context.ContextElement;
import context.ContextKey;
import context.CoroutineContextNode;
import context.EmptyContext;
import context.KeyedElement;

import coroutines.InterceptorElement;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;


import threads.ThreadLocalElement;

import app.util.StringUtils;

// Two-argument callbacks selected by kind; most are folds over coroutine context elements.
public final class FeedbackReducer implements Function2 {
    /**
     * Selects which fold or combination invoke performs.
     */
    public final int kind;

    public FeedbackReducer(int i) {
        this.kind = i;
    }

    @Override // functions.BundleResultCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FeedbackFeelingOption feedbackFeelingOption = (FeedbackFeelingOption) obj;
                String text = (String) obj2;
                // True only when an option is chosen and the text has content.
                return feedbackFeelingOption != null && StringUtils.isNotBlank(text);
            case 1:
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                ContextElement element = (ContextElement) obj2;
                // The flag passes through unchanged whatever the element is.
                return flag;
            case 2:
                return ((CoroutineContextNode) obj).plus((ContextElement) obj2);
            case 3:
                return ((CoroutineContextNode) obj).plus((ContextElement) obj2);
            case 4:
                int count = (Integer) obj;
                ContextElement countedElement = (ContextElement) obj2;
                // Counts elements, e.g. folding three elements from 0 gives 3.
                return count + 1;
            case 5:
                ContextElement contextElement2 = (ContextElement) obj2;
                if (contextElement2 instanceof InterceptorElement) {
                    // A non-Integer accumulator counts as 1. An accumulator of 0 is replaced by
                    // the interceptor element itself, and any other count rises by one.
                    Integer previous = obj instanceof Integer ? (Integer) obj : null;
                    int intValue = previous != null ? previous : 1;
                    if (intValue == 0) {
                        obj = contextElement2;
                    } else {
                        obj = intValue + 1;
                    }
                }
                return obj;
            case 6:
                InterceptorElement interceptorElement = (InterceptorElement) obj;
                ContextElement contextElement3 = (ContextElement) obj2;
                // Keeps the first interceptor found. Later ones are ignored.
                if (interceptorElement == null) {
                    interceptorElement = contextElement3 instanceof InterceptorElement ? (InterceptorElement) contextElement3 : null;
                }
                return interceptorElement;
            case 7:
                ThreadLocalElement threadLocalElement = (ThreadLocalElement) obj;
                ContextElement contextElement4 = (ContextElement) obj2;
                return threadLocalElement;
            case 8:
                String acc = (String) obj;
                ContextElement contextElement5 = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(contextElement5, "element");
                // Joins element strings with ", ", e.g. "" then A then B gives "A, B".
                if (acc.length() == 0) {
                    return contextElement5.toString();
                }
                return acc + ", " + contextElement5;
            default:
                // Adds the element to the accumulated context, dropping any earlier element with
                // the same key so the newer one wins.
                CoroutineContextNode coroutineContextNode3 = (CoroutineContextNode) obj;
                ContextElement contextElement6 = (ContextElement) obj2;
                CoroutineContextNode result = contextElement6;
                Intrinsics.checkNotNullParameter(coroutineContextNode3, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                CoroutineContextNode coroutineContextNodeMinusKey = coroutineContextNode3.minusKey(contextElement6.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // Adding to an empty remainder yields just the element itself.
                if (coroutineContextNodeMinusKey != emptyContext) {
                    // Keep the keyed element found under ContextKey outermost in the combined context.
                    ContextKey contextKey = ContextKey.INSTANCE;
                    KeyedElement keyedElement = (KeyedElement) coroutineContextNodeMinusKey.get(contextKey);
                    if (keyedElement == null) {
                        result = new CombinedContext(contextElement6, coroutineContextNodeMinusKey);
                    } else {
                        CoroutineContextNode coroutineContextNodeMinusKey2 = coroutineContextNodeMinusKey.minusKey(contextKey);
                        if (coroutineContextNodeMinusKey2 == emptyContext) {
                            // With only the keyed element left, the result is (keyed, element),
                            // and the keyed element stays outermost.
                            result = new CombinedContext(keyedElement, result);
                        } else {
                            result = new CombinedContext(keyedElement, new CombinedContext(contextElement6, coroutineContextNodeMinusKey2));
                        }
                    }
                }
                return result;
        }
    }
}
