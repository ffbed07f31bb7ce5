package stubserver;

import java.util.List;

/**
 * log/savelog (BASE_AZURE_URL): JSON body LogHelper {Id, DeviceId, Title, Message}. Keeps the record with a
 * new Id (State.logs()) and answers it as a one-element List<LogResponse>.
 */
final class SaveLogEndpoints implements Handler {
    @Override
    public Reply handle(Request req, State state) {
        State.LogRecord record = req.json(State.LogRecord.class);
        record.id = state.logs().size() + 1;
        state.logs().add(record);
        return Reply.json(List.of(record));
    }
}
