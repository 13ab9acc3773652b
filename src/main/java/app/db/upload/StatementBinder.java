/*
 * Supplies SQL text and binds that statement's positional arguments.
 */
package app.db.upload;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface StatementBinder{
  String getSql();

  void bindArgs(SupportSQLiteProgram statement);
}
