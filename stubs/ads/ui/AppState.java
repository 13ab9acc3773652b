// Stand-in for an ads SDK internal (not served): empty type, only declared or cast to.
package ads.ui;

public class AppState {}
