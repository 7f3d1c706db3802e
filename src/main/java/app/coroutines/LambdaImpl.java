/*
 * Base for suspending lambdas. It stores the arity reported through FunctionBase, and when it has
 * no completion its text form comes from the reflection factory's lambda rendering.
 */
package app.coroutines;

import aa.Continuation;
import ka.FunctionBase;
import ka.Intrinsics;
import ka.Reflection;
import ka.ReflectionFactory;

public abstract class LambdaImpl extends ContextualContinuation implements FunctionBase<Object> {
    /**
     * Set once at construction and returned unchanged by getArity.
     */
    public final int arity;

    public LambdaImpl(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        // A lambda without a completion is rendered from its signature.
        if (completion == null) {
            ReflectionFactory factory = Reflection.factory;
            // getClass() throws NullPointerException if Reflection.factory is null, before the
            // static render call.
            factory.getClass();
            String renderLambdaToString = ReflectionFactory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
            return renderLambdaToString;
        }
        // With a completion, the superclass rendering is used instead.
        return super.toString();
    }
}
