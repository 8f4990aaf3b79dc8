package unnamed;

/**
 * Deletes the rows each of its reports selects, in order, inside one database task (the
 * cleanup worker's old-row delete over SampleData, IntervalData and SeriesData).
 */
public final class BatchDeleteTask implements DatabaseTask {
    private final int kind;
    private final ReportBuilder[] reports;

    public BatchDeleteTask(ReportBuilder first, ReportBuilder second, ReportBuilder third, int kind) {
        this.kind = kind;
        this.reports = new ReportBuilder[] {first, second, third};
    }

    @Override
    public void run(SqlDatabaseSession session) {
        for (ReportBuilder report : reports) {
            session.deleteRows(report.build());
        }
    }
}
