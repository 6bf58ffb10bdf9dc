CREATE TABLE IF NOT EXISTS `TwitterRecentTalk` (`title` TEXT NOT NULL, `time` INTEGER NOT NULL, `lastIconByteArray` BLOB, PRIMARY KEY(`title`))
