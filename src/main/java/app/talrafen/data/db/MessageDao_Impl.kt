package app.talrafen.data.db
