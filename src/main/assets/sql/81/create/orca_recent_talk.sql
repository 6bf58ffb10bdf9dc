CREATE TABLE IF NOT EXISTS `OrcaRecentTalk` (`tag` TEXT NOT NULL, `time` INTEGER NOT NULL, `lastIconByteArray` BLOB, PRIMARY KEY(`tag`))
