/*
 * Reads a batch SQL operation's settings from named arguments returned by getArgument: the
 * statement under "sql", its values under "arguments", and flags for transaction,
 * continue-on-error and no-result. toSqlQuery pairs statement and values into a SqlCommand.
 */
package unnamed;

import java.util.List;

public abstract class BatchSqlRequest implements SqlOperation {
    @Override
    public Boolean getInTransaction() {
        return getBooleanParam("inTransaction");
    }

    public boolean isContinueOnError() {
        // Only a real Boolean TRUE counts; a missing or non-Boolean argument reads as false.
        return Boolean.TRUE.equals(getArgument("continueOnError"));
    }

    @Override
    public boolean isNoResult() {
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    @Override
    public SqlCommand toSqlQuery() {
        return new SqlCommand(getSql(), getArguments());
    }

    public final String getSql() {
        return (String) getArgument("sql");
    }

    public final List<Object> getArguments() {
        return (List) getArgument("arguments");
    }

    /**
     * Returns null, not false, when the argument is absent or not a Boolean, so callers can tell
     * unset from false.
     */
    public final Boolean getBooleanParam(String str) {
        Object value = getArgument(str);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }
}
