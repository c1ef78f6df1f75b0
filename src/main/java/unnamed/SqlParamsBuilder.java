/*
 * Turns a DbOperation's SQL statement into a map of "sql" and "arguments".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SqlParamsBuilder {

     /**
      * Returns null when the operation has no statement.
      */
     public static Map<String, Object> toSqlMap(DbOperation operation) {
        SqlStatement sqlQueryExpr = operation.getSqlStatement();
        Map<String, Object> querySqlMap = null;
        if (sqlQueryExpr != null) {
            querySqlMap = new HashMap<>();
            querySqlMap.put("sql", sqlQueryExpr.getSql());
            querySqlMap.put("arguments", sqlQueryExpr.getArguments());
        }
        return querySqlMap;
    }

}
