package app.db.upload;

/**
 * Supplies SQL text and binds its arguments onto a compiled statement.
 */
public interface StatementBinder{
  String getSql();

  void bindArgs(SqlProgram statement);
}
