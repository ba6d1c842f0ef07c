#!/usr/bin/env python3
"""Rebuilds assets lybms.db.001-.003 from lybms.sql: one SQLite file cut in three parts,
which Sqlite_opt.createDataBase joins again in order on the app's first launch."""
import os, sqlite3, tempfile

here = os.path.dirname(os.path.abspath(__file__))
assets = os.path.join(here, '..', 'assets')

with tempfile.TemporaryDirectory() as tmp:
    path = os.path.join(tmp, 'test')
    con = sqlite3.connect(path)
    with open(os.path.join(here, 'lybms.sql'), encoding='utf-8') as f:
        con.executescript(f.read())
    con.commit()
    con.execute('VACUUM')
    con.close()
    with open(path, 'rb') as f:
        data = f.read()

third = -(-len(data) // 3)
for i in range(3):
    with open(os.path.join(assets, 'lybms.db.%03d' % (i + 1)), 'wb') as f:
        f.write(data[i * third:(i + 1) * third])
print('%d bytes in 3 parts' % len(data))
