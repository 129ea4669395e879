/*
 * Kind 0 is a form check that is true only when a feeling is chosen and the text is accepted by
 * StringUtils.isNotBlank. Kinds 1 to 9 take an accumulator and one coroutine context element, the
 * shape CoroutineContext.fold expects. The accumulator's type depends on the kind: Boolean,
 * CoroutineContext, Integer, ThreadContextElement, String or any object. The default kind merges
 * one element into a context while keeping any ContinuationInterceptor as the last element added.
 */
package app.feedback;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;


import app.util.StringUtils;

// Two-argument callbacks selected by kind; most are folds over coroutine context elements.
public final class FeedbackReducer implements Function2 {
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
                // A null option gives false whatever the text; a chosen option gives whatever
                // isNotBlank returns for the text.
                return feedbackFeelingOption != null && StringUtils.isNotBlank(text);
            case 1:
                Boolean flag = (Boolean) obj;
                // The flag is returned unchanged and the element is ignored; unboxing first means
                // a null flag throws.
                flag.booleanValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return flag;
            case 2:
                // Cases 2 and 3 both add the element with plus, so folding with either rebuilds
                // the context one element at a time.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 3:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 4:
                int count = (Integer) obj;
                CoroutineContext.Element countedElement = (CoroutineContext.Element) obj2;
                // Counts elements: a fold that starts from 0 over a context of three elements
                // gives 3.
                return count + 1;
            case 5:
                CoroutineContext.Element contextElement2 = (CoroutineContext.Element) obj2;
                // Only ThreadContextElement entries change the accumulator; every other element
                // passes it through.
                if (contextElement2 instanceof ThreadContextElement) {
                    Integer previous = obj instanceof Integer ? (Integer) obj : null;
                    // A non-Integer accumulator counts as 1. Example: starting from 0, the first
                    // thread element replaces the accumulator, and a second then turns it into 2.
                    int intValue = previous != null ? previous : 1;
                    if (intValue == 0) {
                        obj = contextElement2;
                    } else {
                        obj = intValue + 1;
                    }
                }
                return obj;
            case 6:
                ThreadContextElement interceptorElement = (ThreadContextElement) obj;
                CoroutineContext.Element contextElement3 = (CoroutineContext.Element) obj2;
                // Keeps the first ThreadContextElement met, because later elements are ignored
                // once the accumulator is non-null; a fold that starts from null and meets none
                // returns null.
                if (interceptorElement == null) {
                    interceptorElement = contextElement3 instanceof ThreadContextElement ? (ThreadContextElement) contextElement3 : null;
                }
                return interceptorElement;
            case 7:
                Object threadLocalElement = obj;
                CoroutineContext.Element contextElement4 = (CoroutineContext.Element) obj2;
                // The accumulator passes through and the element is ignored.
                return threadLocalElement;
            case 8:
                String acc = (String) obj;
                CoroutineContext.Element contextElement5 = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(contextElement5, "element");
                // Joins the elements' strings with ", " and no leading separator: folding from ""
                // over A and B gives "A, B".
                if (acc.length() == 0) {
                    return contextElement5.toString();
                }
                return acc + ", " + contextElement5;
            default:
                CoroutineContext coroutineContextNode3 = (CoroutineContext) obj;
                CoroutineContext.Element contextElement6 = (CoroutineContext.Element) obj2;
                CoroutineContext result = contextElement6;
                Intrinsics.checkNotNullParameter(coroutineContextNode3, "acc");
                Intrinsics.checkNotNullParameter(result, "element");
                // Removing any element with the same key first makes the new element replace it
                // rather than appear twice; if nothing else is left, the element alone is the
                // result.
                CoroutineContext coroutineContextNodeMinusKey = coroutineContextNode3.minusKey(contextElement6.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                if (coroutineContextNodeMinusKey != emptyContext) {
                    // Keep the keyed element found under ContextKey outermost in the combined context.
                    ContinuationInterceptor.Key contextKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor keyedElement = (ContinuationInterceptor) coroutineContextNodeMinusKey.get(contextKey);
                    if (keyedElement == null) {
                        result = new CombinedContext(coroutineContextNodeMinusKey, contextElement6);
                    } else {
                        // Example: merging E into [A, interceptor I] gives ((A, E), I); merging E
                        // into [I] alone gives (E, I).
                        CoroutineContext coroutineContextNodeMinusKey2 = coroutineContextNodeMinusKey.minusKey(contextKey);
                        if (coroutineContextNodeMinusKey2 == emptyContext) {
                            result = new CombinedContext(result, keyedElement);
                        } else {
                            result = new CombinedContext(new CombinedContext(coroutineContextNodeMinusKey2, contextElement6), keyedElement);
                        }
                    }
                }
                return result;
        }
    }
}
