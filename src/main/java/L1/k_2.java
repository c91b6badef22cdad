package L1;

import app.sequence.SettingsActionFunction;

/**
 * The R8 lambda group its callers name L1.k_2: the same lambdas as SettingsActionFunction, by the
 * same ids (2 clears the logs, 17 to 21 give the list keys and labels), so it hands on to it.
 */
public final class k_2 implements D1.Function1 {
    public final SettingsActionFunction function;

    public k_2(int id) {
        this.function = new SettingsActionFunction(id);
    }

    @Override
    public Object invoke(Object arg) {
        return function.invoke(arg);
    }
}
